/*
 * Base type of SubscribedUser and UnsubscribedUser; it declares no members.
 */
package app.purchase;

public abstract class UserState {
}
