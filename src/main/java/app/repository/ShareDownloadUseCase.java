package app.repository;

import android.content.SharedPreferences;

import com.auth0.android.result.Credentials;

import com.dorterel.transfer.core.utils.Marker;

import java.util.Map;

import account.AccountConfig;

import auth.client.Auth0ApiClient;
import auth.client.HeaderMap;
import auth.client.HeaderMapFactory;

import collections.MapUtils;

import credentials.CredentialsPreferences;
import credentials.CredentialsRepository;

import http.Url;
import http.UrlBuilder;

import json.JsonMapper;

import kotlin.jvm.internal.Intrinsics;

import session.ClockProvider;

import tokens.TokenSet;

import urls.UrlParser;

public final class ShareDownloadUseCase implements AccessTokenSource {
    public final CredentialsRepository storage;
    public final ClockProvider auth0Client;
    public final Marker settings;

    public ShareDownloadUseCase(ClockProvider auth0Client, CredentialsRepository storage, Marker settings) {
        this.auth0Client = auth0Client;
        this.storage = storage;
        this.settings = settings;
    }

    public final synchronized String getAccessToken() {
        SharedPreferences prefs = ((CredentialsPreferences) this.storage).prefs;
        long accessTokenExpiry = prefs.getLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", 0L);
        long currentTime = System.currentTimeMillis();
        if (accessTokenExpiry < currentTime) {
            this.refreshCredentials();
        }

        CredentialsPreferences preferences = (CredentialsPreferences) this.storage;
        return preferences.getAccessToken();
    }

    public final void refreshCredentials() {
        CredentialsPreferences  storage = (CredentialsPreferences) this.storage;

        String refreshToken = storage.prefs.getString("ENCRYPTED_PREF_REFRESH_TOKEN", "");
        if (refreshToken == null) {
            refreshToken = "";
        }
        ClockProvider auth0Client = this.auth0Client;
        auth0Client.getClass();
        String auth0ClientId = com.bumptech.glide.d_2.q;
        if (auth0ClientId == null) {
            Intrinsics.throwUninitializedProperty("auth0ClientId");
            throw null;
        } else {
            String domain = com.bumptech.glide.d_2.r;
            if (domain == null) {
                Intrinsics.throwUninitializedProperty("auth0Domain");
                throw null;
            } else {
                AccountConfig aut01 = new AccountConfig(auth0ClientId, domain);
                Auth0ApiClient apiClient = new Auth0ApiClient(aut01);
                int flags = HeaderMap.NO_FLAGS;
                HeaderMap parameters = HeaderMapFactory.create();
                String clientId = apiClient.auth0.clientId;
                Intrinsics.checkParameterNotNull("clientId", clientId);
                parameters.setHeader("client_id", clientId);
                parameters.setHeader("refresh_token", refreshToken);
                parameters.setHeader("grant_type", "refresh_token");
                Map headers = MapUtils.copyOf(parameters.headers);
                char[] alphabet = Url.ALPHABET;
                UrlBuilder builder = UrlParser.parse(apiClient.auth0.domainUrl()).newBuilder();
                builder.addPathSegment("oauth");
                builder.addPathSegment("token");
                Url url = builder.build();
                JsonMapper converter = apiClient.gson;
                com.auth0.android.request.internal.d_2 jsonParser = new com.auth0.android.request.internal.d_2(converter);
                com.auth0.android.request.internal.a_2 request = apiClient.service.a(url.url, jsonParser);
                request.a(headers);
                Credentials credentials = (Credentials) request.b();

                String accessToken = credentials.a();
                String newRefreshToken = credentials.d();
                if (newRefreshToken == null) {
                    newRefreshToken = "";
                }
                String idToken = credentials.c();
                long accessTokenExpiresAt = credentials.b().getTime();
                TokenSet saved = new TokenSet(accessToken, newRefreshToken, accessTokenExpiresAt, idToken);
                storage.saveAccessToken(saved.accessToken);
                storage.saveRefreshToken(saved.refreshToken);
                storage.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", saved.expiresAt).apply();
                storage.saveIdToken(saved.idToken);
            }
        }
    }
}
