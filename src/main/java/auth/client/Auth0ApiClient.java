/*
 * Builds a request factory for Auth0 authentication calls from an Auth0 account. It takes the
 * shared Gson and joins the account's networking client to a ResponseParser that reads error
 * bodies into maps. It then gives the factory the account's user-agent value as its client info.
 */
package auth.client;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.request.internal.GsonAdapter;
import com.auth0.android.request.internal.GsonProvider;
import com.auth0.android.request.internal.RequestFactory;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Auth0 API Client
 */
public final class Auth0ApiClient {
    public final RequestFactory<AuthenticationException> service;
    public final Auth0 auth0;
    public final Gson gson;

    public Auth0ApiClient(Auth0 auth0) {
        // A null auth0 throws here, before any factory is built.
        Intrinsics.checkNotNullParameter(auth0, "auth0");
        Gson gson = GsonProvider.INSTANCE.getGson$auth0_release();
        Intrinsics.checkNotNullParameter(gson, "gson");
        RequestFactory<AuthenticationException> factory = new RequestFactory<>(auth0.getNetworkingClient(), new ResponseParser(GsonAdapter.Companion.forMap(gson)));
        this.auth0 = auth0;
        this.service = factory;
        this.gson = gson;
        String str = auth0.getAuth0UserAgent().getValue();
        Intrinsics.checkNotNullParameter(str, "clientInfo");
        factory.setAuth0ClientInfo(str);
    }
}
