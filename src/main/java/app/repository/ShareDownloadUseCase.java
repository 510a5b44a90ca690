/*
 * Supplies a current access token and refreshes it first when the stored expiry has passed.
 * getAccessToken checks the expiry kept in shared preferences and calls refreshCredentials when
 * needed. refreshCredentials posts the stored refresh token to the domain's oauth/token path and
 * parses the reply with Gson. It then writes the access token, refresh token, expiry and ID token
 * back to the same preferences. Both methods cast storage to CredentialsPreferences, so any other
 * repository type throws ClassCastException.
 */
package app.repository;

import android.content.SharedPreferences;

import com.auth0.android.result.Credentials;

import com.dorterel.transfer.core.utils.Marker;

import java.util.Map;

import auth.Auth0Settings;

import auth.client.Auth0ApiClient;
import auth.client.HeaderMap;
import auth.client.HeaderMapFactory;

import com.auth0.android.Auth0;
import com.auth0.android.request.Request;
import com.auth0.android.request.internal.GsonAdapter;

import com.google.gson.Gson;

import kotlin.collections.MapsKt;

import auth.tokens.CredentialsPreferences;
import auth.tokens.CredentialsRepository;

import kotlin.jvm.internal.Intrinsics;

import session.ClockProvider;

import okhttp3.HttpUrl;

public final class ShareDownloadUseCase implements AccessTokenSource {
    public final CredentialsRepository storage;
    public final ClockProvider auth0Client;
    public final Marker settings;

    public ShareDownloadUseCase(ClockProvider auth0Client, CredentialsRepository storage, Marker settings) {
        this.auth0Client = auth0Client;
        this.storage = storage;
        this.settings = settings;
    }

    /**
     * Synchronized, so concurrent callers of this method run at most one refresh at a time and
     * each then reads the stored token.
     */
    public final synchronized String getAccessToken() {
        SharedPreferences prefs = ((CredentialsPreferences) this.storage).prefs;
        // A missing expiry defaults to 0, which is earlier than the current clock, so a store with
        // no expiry triggers a refresh.
        long accessTokenExpiry = prefs.getLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", 0L);
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With expiry 5000 and now 5000 the stored token is returned
        // without a refresh; with now 5001 a refresh runs first.
        if (accessTokenExpiry < currentTime) {
            this.refreshCredentials();
        }

        CredentialsPreferences preferences = (CredentialsPreferences) this.storage;
        // This read comes after any refresh, so it returns the newly saved token; a failing
        // refresh throws before reaching it.
        return preferences.getAccessToken();
    }

    /**
     * This method is not synchronized itself; only calls made through getAccessToken are
     * serialized.
     */
    public final void refreshCredentials() {
        CredentialsPreferences  storage = (CredentialsPreferences) this.storage;

        // An absent refresh token becomes the empty string and is still sent.
        String refreshToken = storage.prefs.getString("ENCRYPTED_PREF_REFRESH_TOKEN", "");
        if (refreshToken == null) {
            refreshToken = "";
        }
        ClockProvider auth0Client = this.auth0Client;
        auth0Client.getClass();
        String auth0ClientId = Auth0Settings.clientId;
        // A null static setting ends the call with an uninitialized-property exception, before any
        // network work.
        if (auth0ClientId == null) {
            Intrinsics.throwUninitializedProperty("auth0ClientId");
            throw null;
        } else {
            String domain = Auth0Settings.domain;
            if (domain == null) {
                Intrinsics.throwUninitializedProperty("auth0Domain");
                throw null;
            } else {
                // The settings' account, its requests answered by the sign-in stand-in on this machine.
                Auth0 aut01 = Auth0Settings.auth0();
                Auth0ApiClient apiClient = new Auth0ApiClient(aut01);
                int flags = HeaderMap.NO_FLAGS;
                HeaderMap parameters = HeaderMapFactory.create();
                String clientId = apiClient.auth0.getClientId();
                Intrinsics.checkNotNullParameter(clientId, "clientId");
                parameters.setHeader("client_id", clientId);
                parameters.setHeader("refresh_token", refreshToken);
                parameters.setHeader("grant_type", "refresh_token");
                // The client_id, refresh_token and grant_type values are turned into a map and
                // added to the request as its parameters.
                Map headers = MapsKt.toMap(parameters.headers);
                HttpUrl.Builder builder = HttpUrl.get(apiClient.auth0.getDomainUrl()).newBuilder();
                builder.addPathSegment("oauth");
                builder.addPathSegment("token");
                HttpUrl url = builder.build();
                Gson converter = apiClient.gson;
                GsonAdapter<Credentials> jsonParser = new GsonAdapter<>(Credentials.class, converter);
                Request<Credentials, ?> request = apiClient.service.post(url.toString(), jsonParser);
                request.addParameters(headers);
                // execute runs the POST on the calling thread and blocks until the reply is
                // parsed. If it throws, nothing below runs and the stored credentials stay as they
                // were.
                Credentials credentials = request.execute();

                String accessToken = credentials.getAccessToken();
                String newRefreshToken = credentials.getRefreshToken();
                // A reply without a refresh token keeps the old one, so later refreshes still have
                // a token to send.
                if (newRefreshToken == null) {
                    newRefreshToken = refreshToken;
                }
                String idToken = credentials.getIdToken();
                // The expiry is stored as epoch milliseconds, the same unit getAccessToken
                // compares against currentTimeMillis.
                long accessTokenExpiresAt = credentials.getExpiresAt().getTime();
                auth.session.Credentials saved = new auth.session.Credentials(accessToken, newRefreshToken, accessTokenExpiresAt, idToken);
                storage.setAccessToken(saved.accessToken);
                storage.setRefreshToken(saved.refreshToken);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next getAccessToken already sees the new expiry.
                storage.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", saved.expiresAt).apply();
                storage.setAuth0IdToken(saved.idToken);
            }
        }
    }
}
