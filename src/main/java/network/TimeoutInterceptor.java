package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import retrofit2.Invocation;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * Applies the timeouts of a {@link Timeouts} annotation on the invoked method.
 */
public final class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        final Request request = chain.request();
        // Requests without an Invocation tag, or methods without the annotation, pass through
        // unchanged.
        Invocation invocation = (Invocation) request.tag(Invocation.class);
        Method method = invocation != null ? invocation.method() : null;
        Timeouts annotation = method != null ? (Timeouts) method.getAnnotation(Timeouts.class) : null; // get our @Timeouts annotation

        if (annotation == null) { // if no annotation was found
            return chain.proceed(request); // process it as normal
        }

        int read = annotation.read();
        TimeUnit readUnit = annotation.unit();
        // Only an application-level chain can take new timeouts; in a network interceptor OkHttp
        // refuses. Each call sets one timeout on the chain from the step before, so read, connect
        // and write all carry into the final chain.
        chain = chain.withReadTimeout(read, readUnit);

        int connect = annotation.connect();
        TimeUnit connectUnit = annotation.unit();
        chain = chain.withConnectTimeout(connect, connectUnit);

        int write = annotation.write();
        TimeUnit writeUnit = annotation.unit();
        chain = chain.withWriteTimeout(write, writeUnit);

        return chain.proceed(request); // and process it
    }
}
