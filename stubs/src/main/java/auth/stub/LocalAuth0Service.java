package auth.stub;

import android.net.Uri;

import auth.Auth0Settings;

import com.auth0.android.request.NetworkingClient;
import com.auth0.android.request.RequestOptions;
import com.auth0.android.request.ServerResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Auth0 sign-in service (not rebuilt here). {@link #authorize} does what the
 * device's browser and the sign-in page do with an authorize URL: it answers the redirect with a code.
 * In place of the Auth0 SDK's network client it answers a token request (that code, or a refresh)
 * with credentials for the user the backend stand-in knows and an RS256-signed ID token, the key set
 * at /.well-known/jwks.json, and a revoke request with an empty success. The key pair is made when
 * the class loads. Nothing leaves this machine.
 */
public final class LocalAuth0Service implements NetworkingClient {

    public static final String USER_ID = "auth0|local-user";
    public static final String EMAIL = "user@localhost";
    public static final String ACCESS_TOKEN = "local-access-token";
    public static final String REFRESH_TOKEN = "local-refresh-token";

    /** Set by tests only: a refresh is then refused (403 invalid_grant), as for a revoked refresh token. */
    public static volatile boolean refreshTokenRevoked;

    private static final Base64.Encoder BASE64 = Base64.getUrlEncoder().withoutPadding();
    private static final String KEY_ID = UUID.randomUUID().toString();
    private static final KeyPair KEYS = newKeyPair();
    /** The nonce of each authorize request, by the code its redirect carries. */
    private static final Map<String, String> NONCES = new ConcurrentHashMap<>();

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The redirect (with a code) the sign-in page answers the authorize URL with once the user has signed in. */
    public static String authorize(String authorizeUrl) {
        Uri request = Uri.parse(authorizeUrl);
        String code = UUID.randomUUID().toString();
        NONCES.put(code, request.getQueryParameter("nonce"));
        return Uri.parse(request.getQueryParameter("redirect_uri")).buildUpon()
                .appendQueryParameter("code", code).appendQueryParameter("state", request.getQueryParameter("state")).build().toString();
    }

    /** An ID token carrying the claims the app reads, signed with the stand-in's key. */
    public static String idToken() {
        return idToken(null);
    }

    private static String idToken(String nonce) {
        long now = System.currentTimeMillis() / 1000;
        String header = "{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"" + KEY_ID + "\"}";
        String payload = "{\"iss\":\"https://" + Auth0Settings.domain + "/\",\"aud\":\"" + Auth0Settings.clientId
                + "\",\"iat\":" + now + ",\"exp\":" + (now + 86400) + (nonce == null ? "" : ",\"nonce\":\"" + nonce + "\"")
                + ",\"sub\":\"" + USER_ID + "\",\"email\":\"" + EMAIL + "\",\"picture\":\"\",\"https://dorterel.com/provider\":\"auth0\""
                + ",\"updated_at\":\"2026-01-01T00:00:00.000Z\"}";
        String signed = BASE64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + BASE64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KEYS.getPrivate());
            signature.update(signed.getBytes(StandardCharsets.UTF_8));
            return signed + "." + BASE64.encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ServerResponse load(String url, RequestOptions options) {
        String body;
        Map<String, List<String>> headers = Collections.singletonMap("Content-Type", Collections.singletonList("application/json"));
        Object grant = options.getParameters().get("grant_type");
        String nonce = "authorization_code".equals(grant) ? NONCES.remove(String.valueOf(options.getParameters().get("code"))) : null;
        // A revoked refresh token, or a code this service did not give (or gave and took already)
        if (refreshTokenRevoked && "refresh_token".equals(grant) || "authorization_code".equals(grant) && nonce == null) {
            body = "{\"error\":\"invalid_grant\",\"error_description\":\"Unknown or invalid grant.\"}";
            return new ServerResponse(403, new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), headers);
        } else if (url.endsWith("/oauth/token")) {
            // Refresh tokens are not rotated: only the code's answer carries one
            String refreshTokenEntry = "refresh_token".equals(grant) ? "" : ",\"refresh_token\":\"" + REFRESH_TOKEN + "\"";
            body = "{\"access_token\":\"" + ACCESS_TOKEN + "\",\"id_token\":\"" + idToken(nonce) + "\""
                    + refreshTokenEntry + ",\"token_type\":\"Bearer\",\"expires_in\":86400}";
        } else if (url.endsWith("/.well-known/jwks.json")) {
            RSAPublicKey key = (RSAPublicKey) KEYS.getPublic();
            body = "{\"keys\":[{\"kty\":\"RSA\",\"use\":\"sig\",\"alg\":\"RS256\",\"kid\":\"" + KEY_ID + "\",\"n\":\""
                    + BASE64.encodeToString(key.getModulus().toByteArray()) + "\",\"e\":\""
                    + BASE64.encodeToString(key.getPublicExponent().toByteArray()) + "\"}]}";
        } else {
            body = "{}";
        }
        return new ServerResponse(200, new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), headers);
    }
}
