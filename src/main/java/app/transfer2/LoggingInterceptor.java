package app.transfer2;

import app.transfer.TransferDownloadContinuation;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request originalRequest = chain.request();
        originalRequest.tag(ResponseMarker.class);
        final TransferDownloadContinuation tag = originalRequest.tag(TransferDownloadContinuation.class);
        Response response = chain.proceed(originalRequest);

        // Only requests tagged with a TransferDownloadContinuation and answered with a body get a
        // progress-reporting body; everything else passes through unchanged.
        if (tag != null && response.body() != null) {
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), tag))
                    .build();
        }

        return response;
    }
}
