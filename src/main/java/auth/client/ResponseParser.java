package auth.client;

import java.io.InputStreamReader;
import java.util.Map;

/**
 * Turns failed responses and exceptions into {@link AuthException} instances.
 */
public final class ResponseParser {

    public final com.auth0.android.request.internal.d_2 adapter;

    /**
     * @param adapter the adapter that reads a JSON body into a map.
     */
    public ResponseParser(com.auth0.android.request.internal.d_2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads the JSON body as a map and wraps it together with the status code.
     */
    public final AuthException parseResponse(int i, InputStreamReader reader) {
        Map map = (Map) this.adapter.y(reader);
        return new AuthException(i, map);
    }

    public static AuthException createError(Exception e) {
        return new AuthException("Something went wrong", new o7.b_2("Something went wrong", e));
    }
}
