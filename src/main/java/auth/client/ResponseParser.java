package auth.client;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.request.ErrorAdapter;
import com.auth0.android.request.internal.GsonAdapter;

import java.io.Reader;
import java.util.List;
import java.util.Map;

/**
 * Turns failed responses and exceptions into {@link AuthenticationException} instances.
 */
public final class ResponseParser implements ErrorAdapter<AuthenticationException> {

    public final GsonAdapter<Map<String, Object>> adapter;

    /**
     * @param adapter the adapter that reads a JSON body into a map.
     */
    public ResponseParser(GsonAdapter<Map<String, Object>> adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads the JSON body as a map and wraps it together with the status code.
     */
    @Override
    public final AuthenticationException fromJsonResponse(int i, Reader reader) {
        Map map = (Map) this.adapter.fromJson(reader);
        return new AuthenticationException(map, i);
    }

    @Override
    public final AuthenticationException fromRawResponse(int i, String body, Map<String, ? extends List<String>> headers) {
        return new AuthenticationException(body, i);
    }

    @Override
    public final AuthenticationException fromException(Throwable e) {
        return new AuthenticationException("Something went wrong", new Auth0Exception("Something went wrong", e));
    }
}
