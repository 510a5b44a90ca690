package app.user;

import kotlinx.coroutines.flow.Flow;

public interface UserStoreApi {
    /** The stored user, as it changes. */
    Flow dataFlow();
}
