/*
 * Holds the Database passed in at construction in the api field and adds no behaviour.
 */
package app.purchase;

import billing.Database;

public final class SubscriptionRepository {
    public final Database api;

    public SubscriptionRepository(Database database) {
        this.api = database;
    }
}
