package tracing.okhttp;

import app.factory.DependencyFactory;

import es.f0_2;
import es.o0_2;
import es.s0_2;

import g.h0;

import gr.f_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import m5.t_2;

/**
 * An interceptor for OkHttp that traces the requests.
 */
public abstract class TracingInterceptor implements f0_2 {
    public final cp.a_2 spanAttributes;
    public final h0 tracedHostsMatcher;
    public final h0 firstPartyHosts;
    public final String featureName;
    public final f_2 tracer;

    public final AtomicReference lastSpan;

    /**
     * Creates the interceptor for the given traced hosts and logs a warning when
     * no host is known at all.
     */
    public TracingInterceptor(List list, f_2 resourceStore, h0 hostDetector) {
        cp.a_2 function0Ref = DependencyFactory.settingsFactoryProvider;
        String tracedHosts = "rum";
        ko.a_2.q("tracedHosts", list);
        this.tracer = resourceStore;
        this.firstPartyHosts = hostDetector;
        this.featureName = tracedHosts;
        this.spanAttributes = function0Ref;
        this.lastSpan = new AtomicReference();
        this.tracedHostsMatcher = new h0(list);
        if (((List) this.tracedHostsMatcher.B).isEmpty() && ((List) hostDetector.B).isEmpty()) {
            t_2.J(l9.b_2.b, "You added a TracingInterceptor to your OkHttpClient, but you did not specify any first party hosts. Your requests won't be traced.\nTo set a list of known hosts, you can use the Configuration.Builder::setFirstPartyHosts() method.", null, 6);
        }
    }

    /**
     * Tags the span with the response status, calls {@link #finishSpan} and then either
     * finishes the span directly or, when the tracing feature is initialized, passes it on.
     *
     * @param request The request sent to the provider.
     * @param response The response to complete the span with.
     * @param span The span to complete using response data.
     */
    public final void handleResponse(o0_2 request, s0_2 response, lo.b_2 span) {
        int statusCode = response.D;
        span.b("http.status_code", statusCode);
        wa.a_2 ddSpan = null;

        if (400 <= statusCode && statusCode <= 499) {
            cb.a_2 mutableSpan = span instanceof cb.a_2 ? (cb.a_2) span : null;
            if (mutableSpan != null) {
                ((wa.a_2) mutableSpan).b.k = true;
            }
        }

        if (statusCode == 404) {
            cb.a_2 mutableSpan = span instanceof cb.a_2 ? (cb.a_2) span : null;
            if (mutableSpan != null) {
                ((wa.a_2) mutableSpan).b.i = "404";
            }
        }
        finishSpan(request, span, response, null);
        if (!ba.a_2.f.d()) {
            span.f();
            return;
        }
        if (span instanceof wa.a_2) {
            ddSpan = (wa.a_2) span;
        }
        if (ddSpan != null) {
            ddSpan.b.b.o(ddSpan, false);
        }
    }

    /**
     * Called with the request, span, response and any failure before the span is finished.
     *
     * @param request The request sent to the provider.
     * @param span The span of the call.
     * @param response The response of the call.
     * @param throwable The exception that occurred during the call.
     */
    public abstract void finishSpan(o0_2 request, lo.b_2 span, s0_2 response, Throwable throwable);
}
