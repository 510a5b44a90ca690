package auth.client;

import ch.m_2;

import com.auth0.android.request.internal.GsonAdapter$Companion$forMap$1;
import com.auth0.android.request.internal.k_2;

/**
 * Auth0 API Client
 */
public final class Auth0ApiClient {
    public final k_2 service;
    public final o7.a_2 auth0;
    public final m_2 gson;

    public Auth0ApiClient(o7.a_2 auth0) {
        ko.a_2.q("auth0", auth0);
        m_2 gson = com.auth0.android.request.internal.e_2.a;
        ko.a_2.q("gson", gson);
        k_2 factory = new k_2(auth0.d, new ResponseParser(new com.auth0.android.request.internal.d_2(gson, new GsonAdapter$Companion$forMap$1())));
        this.auth0 = auth0;
        this.service = factory;
        this.gson = gson;
        String str = auth0.c.a;
        ko.a_2.q("clientInfo", str);
        factory.c.put("Auth0-Client", str);
    }
}
