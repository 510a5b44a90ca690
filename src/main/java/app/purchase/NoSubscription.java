/*
 * Subscription state that carries no data; both constructors are empty and the int argument is
 * ignored.
 */
package app.purchase;

public final class NoSubscription extends SubscriptionState {

    public NoSubscription() {
    }

    public NoSubscription(int i) {
    }
}
