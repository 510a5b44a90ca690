/*
 * Base type of NoSubscription and SubscriptionSnapshot; it declares no members.
 */
package app.purchase;

public abstract class SubscriptionState {
}
