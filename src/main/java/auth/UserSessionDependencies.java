package auth;

import kotlinx.coroutines.CoroutineScope;

import app.analytics3.EventQueue;
import ek.EventSender;

import app.user.UserStoreApi;

public final class UserSessionDependencies {
    public final EventQueue attributesStore;
    public final EventSender config;
    public final CoroutineScope dispatcher;
    public final UserStoreApi userRepository;

    public UserSessionDependencies(EventQueue attributesStore, UserStoreApi userStoreApi, EventSender config, CoroutineScope coroutineScope) {
        this.attributesStore = attributesStore;
        this.userRepository = userStoreApi;
        this.config = config;
        this.dispatcher = coroutineScope;
    }
}
