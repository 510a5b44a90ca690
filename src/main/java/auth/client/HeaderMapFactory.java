package auth.client;

import java.util.LinkedHashMap;

public final class HeaderMapFactory {
    private HeaderMapFactory() {
    }

    /** An empty parameter map for an Auth0 request. */
    public static HeaderMap create() {
        return new HeaderMap(new LinkedHashMap());
    }
}
