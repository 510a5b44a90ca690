/*
 * Stateless AuthResult with two distinct shared instances, compared by identity.
 */
package auth2;

public final class Marker extends AuthResult {
    public static final Marker FIRST = new Marker();
    public static final Marker SECOND = new Marker();
}
