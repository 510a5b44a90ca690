/*
 * Holds a UserStoreApi reference for other code; it has no behavior.
 */
package app.session;

import app.user.UserStoreApi;

public final class ConfigHolder {
    public final UserStoreApi repository;

    public ConfigHolder(UserStoreApi userStoreApi) {
        this.repository = userStoreApi;
    }
}
