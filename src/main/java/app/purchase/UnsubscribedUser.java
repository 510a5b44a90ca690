/*
 * User state without a subscription. INSTANCE is shared, but the public constructor can create
 * more, and without an equals override those do not equal it.
 */
package app.purchase;

public final class UnsubscribedUser extends UserState {
    public static final UnsubscribedUser INSTANCE = new UnsubscribedUser();

    public UnsubscribedUser() {
    }
}
