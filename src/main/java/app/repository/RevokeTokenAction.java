/*
 * Coroutine body that sends the stored refresh token to the oauth/revoke path of the configured
 * domain. It reads the token from the session's preferences and builds an API client from two
 * static values. It then assembles client_id and token parameters, creates a request from the
 * service for the built URL, passes the parameters to it and calls b on it. Nothing is read back
 * from the request, and the body ends with Unit whenever it does not throw.
 */
package app.repository;

import android.content.SharedPreferences;

import java.util.Map;

import account.AccountConfig;

import adapters.AppComponent;

import auth.client.Auth0ApiClient;
import auth.client.HeaderMap;
import auth.client.HeaderMapFactory;

import collections.MapUtils;

import kotlin.coroutines.Continuation;

import core.KotlinUnit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import credentials.CredentialsPreferences;

import kotlin.jvm.functions.Function2;

import http.Url;
import http.UrlBuilder;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import session.ClockProvider;

import urls.UrlParser;

public final class RevokeTokenAction extends SuspendLambda implements Function2 {

    public final ShareDownloadUseCase session;

    public RevokeTokenAction(ShareDownloadUseCase session, Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation makes a fresh copy through create and runs it with Unit, so only session
        // is shared between runs.
        return ((RevokeTokenAction) this.create(scope, (Continuation) completion)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RevokeTokenAction(this.session, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in represents a failure; otherwise that value plays no
        // further part.
        ResultKt.throwOnFailure(result);
        ClockProvider controller = this.session.auth0Client;
        SharedPreferences prefs = ((CredentialsPreferences) this.session.storage).prefs;
        // A missing token yields the empty-string default, and the null check below also covers a
        // stored null. The request therefore always carries a string, possibly an empty one.
        String refreshToken = prefs.getString("ENCRYPTED_PREF_REFRESH_TOKEN", "");
        if (refreshToken == null)
            refreshToken = "";

        // The getClass call only serves to throw NullPointerException when auth0Client is null.
        controller.getClass();
        String auth0ClientId = com.bumptech.glide.d_2.q;
        // If either static value is null, the action ends with an uninitialized-property exception
        // naming it, before any request is built.
        if (auth0ClientId == null) {
            Intrinsics.throwUninitializedProperty("auth0ClientId");
            throw null;
        } else {
            String domain = com.bumptech.glide.d_2.r;
            if (domain == null) {
                Intrinsics.throwUninitializedProperty("auth0Domain");
                throw null;
            } else {
                AccountConfig auth01 = new AccountConfig(auth0ClientId, domain);
                Auth0ApiClient auth0ApiClient = new Auth0ApiClient(auth01);
                int flags = HeaderMap.NO_FLAGS;
                HeaderMap parameters = HeaderMapFactory.create();
                // The client id that is sent is read back from the client built above, and a null
                // id fails at once.
                String clientId = auth0ApiClient.auth0.clientId;
                Intrinsics.checkNotNullParameter(clientId, "clientId");
                parameters.setHeader("client_id", clientId);
                parameters.setHeader("token", refreshToken);
                Map headers = MapUtils.copyOf(parameters.headers);
                char[] alphabet = Url.ALPHABET;
                // The two segments are appended to the domain URL's path in this order, oauth and
                // then revoke.
                UrlBuilder builder = UrlParser.parse(auth0ApiClient.auth0.domainUrl()).newBuilder();
                builder.addPathSegment("oauth");
                builder.addPathSegment("revoke");
                Url url = builder.build();
                com.auth0.android.request.internal.k_2 service = auth0ApiClient.service;
                service.getClass();
                String address = url.url;
                Intrinsics.checkNotNullParameter(address, "url");
                // Nothing returned from a's request or from b is kept, so problems surface only as
                // exceptions thrown here.
                com.auth0.android.request.internal.a_2 request = service.a(address, new AppComponent());
                request.a(headers);
                request.b();
            }
        }


        return KotlinUnit.INSTANCE;
    }

}
