package auth.stub;

import com.auth0.android.request.NetworkingClient;
import com.auth0.android.request.RequestOptions;
import com.auth0.android.request.ServerResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Auth0 sign-in service (not rebuilt here). It takes the place of the Auth0 SDK's
 * network client: a token request (sign-in or refresh) is answered with credentials for the user
 * the backend stand-in knows, a revoke request with an empty success. Nothing leaves this machine.
 */
public final class LocalAuth0Service implements NetworkingClient {

    public static final String USER_ID = "auth0|local-user";
    public static final String EMAIL = "user@localhost";
    public static final String ACCESS_TOKEN = "local-access-token";
    public static final String REFRESH_TOKEN = "local-refresh-token";

    /** Set by tests only: a refresh is then refused (403 invalid_grant), as for a revoked refresh token. */
    public static volatile boolean refreshTokenRevoked;

    /** An unsigned ID token carrying the claims the app reads. */
    public static String idToken() {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"sub\":\"" + USER_ID + "\",\"email\":\"" + EMAIL
                + "\",\"picture\":\"\",\"https://dorterel.com/provider\":\"auth0\",\"updated_at\":\"2026-01-01T00:00:00.000Z\"}";
        return encoder.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    @Override
    public ServerResponse load(String url, RequestOptions options) {
        String body;
        Map<String, List<String>> headers = Collections.singletonMap("Content-Type", Collections.singletonList("application/json"));
        if (refreshTokenRevoked && url.endsWith("/oauth/token") && "refresh_token".equals(options.getParameters().get("grant_type"))) {
            body = "{\"error\":\"invalid_grant\",\"error_description\":\"Unknown or invalid refresh token.\"}";
            return new ServerResponse(403, new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), headers);
        } else if (url.endsWith("/oauth/token")) {
            body = "{\"access_token\":\"" + ACCESS_TOKEN + "\",\"id_token\":\"" + idToken()
                    + "\",\"refresh_token\":\"" + REFRESH_TOKEN + "\",\"token_type\":\"Bearer\",\"expires_in\":86400}";
        } else {
            body = "{}";
        }
        return new ServerResponse(200, new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), headers);
    }
}
