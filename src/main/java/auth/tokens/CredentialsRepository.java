package auth.tokens;

/**
 * Store of the signed-in session's tokens; {@link CredentialsPreferences} keeps them in the
 * encrypted preferences.
 */
public interface CredentialsRepository {
}
