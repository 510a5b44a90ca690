package auth.tokens;

/** Where the sign-in tokens are kept. */
public interface CredentialsRepository {
}
