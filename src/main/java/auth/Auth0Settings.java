package auth;

import auth.stub.LocalAuth0Service;

import com.auth0.android.Auth0;

/**
 * The Auth0 client id and domain of the sign-in service. On this machine they name the local
 * stand-in ({@link LocalAuth0Service}), which answers the SDK's requests; the system properties
 * auth0.client_id and auth0.domain override them.
 */
public final class Auth0Settings {
    public static String clientId = System.getProperty("auth0.client_id", "local");
    public static String domain = System.getProperty("auth0.domain", "localhost");

    private Auth0Settings() {
    }

    /** The Auth0 account for these settings, its requests answered by the local stand-in. */
    public static Auth0 auth0() {
        Auth0 auth0 = new Auth0(clientId, domain);
        auth0.setNetworkingClient(new LocalAuth0Service());
        return auth0;
    }
}
