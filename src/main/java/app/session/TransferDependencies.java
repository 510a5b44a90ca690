/*
 * Holds the API repository, user store and fetcher that a sign-in needs, and builds the sign-in
 * flow from them.
 */
package app.session;

import app.repository.UserRepository;
import app.user.UserStoreApi;
import auth.session.AuthorizationData;
import com.dorterel.transfer.core.utils.SuspendingFetcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TransferDependencies {
    public final UserRepository apiClient;
    public final UserStoreApi sessionStore;
    public final SuspendingFetcher preferences;

    public TransferDependencies(UserRepository apiRepository, UserStoreApi userStoreApi, SuspendingFetcher suspendingFetcher) {
        this.apiClient = apiRepository;
        this.sessionStore = userStoreApi;
        this.preferences = suspendingFetcher;
    }

    /** Saves the session, then loads and stores its user; emits the sign-in's results. */
    public final Flow authorize(AuthorizationData authorizationData) {
        // One UserSessionFlow is created per authorize call and captured by the builder. Nothing
        // runs until the Flow is collected, and collecting it twice runs it twice with the same
        // AuthorizationData.
        UserSessionFlow sessionFlow = new UserSessionFlow(this, authorizationData);
        return FlowKt.flow((collector, continuation) -> sessionFlow.invoke(collector, continuation));
    }
}
