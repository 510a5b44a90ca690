package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import httpconnection.Connection;

import httputil.TimeoutValue;

import invocation.Invocation;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import runtime.Checks;

/**
 * Applies the timeouts of a {@link Timeouts} annotation on the invoked method.
 */
public final class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        final Request request = chain.request;
        // Requests without an Invocation tag, or methods without the annotation, pass through
        // unchanged.
        Invocation invocation = (Invocation) request.tag(Invocation.class);
        Method method = invocation != null ? invocation.method : null;
        Timeouts annotation = method != null ? (Timeouts) method.getAnnotation(Timeouts.class) : null; // get our @Timeouts annotation

        if (annotation == null) { // if no annotation was found
            return chain.proceed(request); // process it as normal
        }

        int read = annotation.read();
        TimeUnit readUnit = annotation.unit();
        Checks.checkParameter("unit", readUnit);
        Connection connection = chain.connection;
        // Only an application-level chain has no connection yet. In a network interceptor the
        // timeouts are already fixed, so this refuses.
        if (connection != null) {
            throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
        }
        // Each copy sets one timeout on the chain from the step before, so read, connect and write
        // all carry into the final chain.
        chain = Chain.copy(chain, 0, null, null, 0, TimeoutValue.checkDuration("readTimeout", read, readUnit), 0, 47);

        int connect = annotation.connect();
        TimeUnit connectUnit = annotation.unit();
        Checks.checkParameter("unit", connectUnit);
        // Repeated before each copy because each copy produces a new chain.
        if (chain.connection != null) {
            throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
        }
        chain = Chain.copy(chain, 0, null, null, TimeoutValue.checkDuration("connectTimeout", connect, connectUnit), 0, 0, 55);

        int write = annotation.write();
        TimeUnit writeUnit = annotation.unit();
        Checks.checkParameter("unit", writeUnit);
        if (chain.connection != null) {
            throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
        }
        chain = Chain.copy(chain, 0, null, null, 0, 0, TimeoutValue.checkDuration("writeTimeout", write, writeUnit), 31);

        return chain.proceed(request); // and process it
    }
}
