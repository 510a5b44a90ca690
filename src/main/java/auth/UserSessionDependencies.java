/*
 * Bundles what a user session needs: the attributes queue, the event sender, the coroutine scope
 * and the user store. getCurrentUser lazily turns the store's data flow into a StateFlow, and
 * synchronization makes sure only one StateFlow is created even when several threads ask first at
 * once; every later call returns that same instance.
 */
package auth;

import com.dorterel.transfer.core.models.user.User;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.analytics3.EventQueue;
import ek.EventSender;

import app.user.UserStoreApi;

public final class UserSessionDependencies {
    public final EventQueue attributesStore;
    public final EventSender config;
    public final CoroutineScope dispatcher;
    public final UserStoreApi userRepository;
    private StateFlow<User> currentUser;

    public UserSessionDependencies(EventQueue attributesStore, UserStoreApi userStoreApi, EventSender config, CoroutineScope coroutineScope) {
        this.attributesStore = attributesStore;
        this.userRepository = userStoreApi;
        this.config = config;
        this.dispatcher = coroutineScope;
    }

    /** The stored user, kept up to date in the session's scope (null until the store is read). */
    public final synchronized StateFlow<User> getCurrentUser() {
        if (currentUser == null) {
            // Eager sharing starts collecting at once in the scope and keeps going while the scope
            // lives, so the value stays current even with no subscribers; null is the initial
            // value.
            currentUser = FlowKt.stateIn(userRepository.dataFlow(), dispatcher, SharingStarted.Companion.getEagerly(), null);
        }
        return currentUser;
    }
}
