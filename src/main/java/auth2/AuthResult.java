package auth2;

/**
 * Result of an Auth0 sign-in call: {@link Success} with the session's tokens,
 * {@link GeneralError}, or one of the two {@link Marker} outcomes.
 */
public abstract class AuthResult {
}
