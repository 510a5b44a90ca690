package session;

/**
 * The Auth0 client of the session: ShareDownloadUseCase and RevokeTokenAction hold it and build
 * their Auth0 requests from the sign-in settings (auth.Auth0Settings).
 */
public final class ClockProvider {
}
