/*
 * Reads identity details from the ID token kept in a credentials repository. getMetadata fetches
 * the stored token on each call and hands it to parseMetadata, which pulls four claims into an
 * Auth0IdTokenMetadata; getUserId reads only the subject claim. Both catch every Throwable:
 * parseMetadata then returns null and getUserId an empty string.
 */
package auth;

import auth.tokens.CredentialsPreferences;
import auth.tokens.CredentialsRepository;

import app.auth.JwtClaims;

public final class Auth0IdTokenReader {
    public final JwtClaims jwtParser;
    public final CredentialsRepository idTokenProvider;

    public Auth0IdTokenReader(JwtClaims jwtClaims, CredentialsRepository credentialsRepository) {
        this.jwtParser = jwtClaims;
        this.idTokenProvider = credentialsRepository;
    }

    /** Read when asked: the ID token is stored by sign-in, after this reader is made. */
    public final Auth0IdTokenMetadata getMetadata() {
        // The repository is cast to CredentialsPreferences, and this cast sits outside any try, so
        // another implementation makes the call throw ClassCastException.
        return parseMetadata(((CredentialsPreferences) idTokenProvider).getAuth0IdToken());
    }

    public final Auth0IdTokenMetadata parseMetadata(String idToken) {
        try {
            this.jwtParser.getClass();
            return new Auth0IdTokenMetadata(
                JwtClaims.getJwtClaim(idToken, "sub"),
                JwtClaims.getJwtClaim(idToken, "email"),
                JwtClaims.getJwtClaim(idToken, "picture"),
                JwtClaims.getJwtClaim(idToken, "https://dorterel.com/provider")
            );
        } catch (Throwable ignored) {
            // Any failure while reading a claim yields null rather than partly filled metadata, so
            // callers must check for null.
            return null;
        }
    }

    public final String getUserId() {
        try {
            JwtClaims jwtParser = this.jwtParser;
            String idToken = ((CredentialsPreferences) this.idTokenProvider).getAuth0IdToken();
            jwtParser.getClass();
            return JwtClaims.getJwtClaim(idToken, "sub");
        } catch (Throwable ignored) {
            // Failure returns an empty string, not null, which callers cannot tell apart from a
            // token whose subject claim is empty.
            return "";
        }
    }
}
