/*
 * Holds a credentials repository and the user store's data flow. It builds BranchedFlow instances
 * over that flow with index 0.
 */
package app.session;

import app.user.SplitFlow;
import app.user.UserStore;
import app.user.UserStoreApi;
import auth.tokens.CredentialsRepository;

public final class CollectorFactory {
    public final CredentialsRepository store;
    public final SplitFlow stateFlow;

    public CollectorFactory(UserStoreApi userStoreApi, CredentialsRepository credentialsRepository) {
        this.store = credentialsRepository;
        // The cast to UserStore is needed to reach dataFlow; any other UserStoreApi implementation
        // throws ClassCastException here.
        this.stateFlow = ((UserStore) userStoreApi).dataFlow();
    }

    public final BranchedFlow createCollector() {
        return new BranchedFlow(this.stateFlow, this, 0);
    }
}
