package app.transfer2;

import es.f0_2;
import es.o0_2;
import es.r0_2;
import es.s0_2;

public final class LoggingInterceptor implements f0_2 {
    @Override
    public final s0_2 a(js.f_2 chain) {
        o0_2 originalRequest = chain.e;
        a6.a_2.F(originalRequest.b(ResponseMarker.class));
        final DownloadTag tag = (DownloadTag) originalRequest.b(DownloadTag.class);
        s0_2 response = chain.b(originalRequest);

        // Only requests tagged with a DownloadTag and answered with a body get a
        // progress-reporting body; everything else passes through unchanged.
        if (tag != null && response.G != null) {
            r0_2 responseBuilder = new r0_2(response);
            responseBuilder.g = new ProgressResponseBody(response.G, tag);
            return responseBuilder.a();
        }

        return response;
    }
}
