/*
 * Logs a TrackingEvent and converts it into a tracker payload. Structured events become ci.g_2 and
 * self-describing events become ci.f_2. Only when a payload was built does it require
 * holder.tracker, start a TrackerConfigLambda on holder.scope and then pass the payload to the
 * tracker's l.
 */
package app.analytics2;

import com.dorterel.transfer.datatracking.analytics.snowplow.models.SelfDescribingEvent;
import com.dorterel.transfer.datatracking.analytics.snowplow.models.StructuredEvent;

import cp.n_2;

import events.TrackingEvent;

import mapping.EventMapper;

import qr.y_2;

import uo.d_2;

import wo.h_2;

/**
 * Lambda for tracking snowplow events.
 */
public final class TrackEventLambda extends h_2 implements n_2 {
    public final TrackingEvent event;
    public final SnowplowAnalytics holder;

    public TrackEventLambda(final TrackingEvent event,
                            final SnowplowAnalytics tracker,
                            final d_2 completion
    ) {
        super(2, completion);
        this.event = event;
        this.holder = tracker;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // The value argument is dropped, so every copy carries the same event and holder with only
        // a new completion.
        return new TrackEventLambda(event, holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs a fresh instance. p1 must be a y_2 and p2 a d_2, or the casts throw
        // ClassCastException.
        TrackEventLambda item = (TrackEventLambda) create((y_2) p1, (d_2) p2);
        qo.o_2 unit = qo.o_2.a;
        // Whatever invokeSuspend returns is discarded, and invoke returns the same unit value.
        item.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        jp.d0_2.j0(result);
        xt.c_2.a.a("Snowplow event tracked: " + event);
        ci.a_2 payload = null;
        if (event instanceof StructuredEvent) {
            StructuredEvent evt = (StructuredEvent) event;
            // Category and action go into the constructor; label and property are then set on
            // fields d and e.
            payload = new ci.g_2(evt.getCategory(), evt.getAction());
            ((ci.g_2) payload).d = evt.getLabel();
            ((ci.g_2) payload).e = evt.getProperty();
        } else if (event instanceof SelfDescribingEvent) {
            SelfDescribingEvent self = (SelfDescribingEvent) event;
            // The payload wraps the event's custom schema together with the map EventMapper builds
            // from the event.
            payload = new ci.f_2(
                    new fi.b_2(self.getCustomSchema(), EventMapper.toMap(self)));
        }
        // Any other event type leaves payload null, so only the log line is written.
        if (payload != null) {
            vh.r_2 tracker = holder.tracker;
            if (tracker == null) {
                ko.a_2.i0("tracker");
                // If i0 returns, throw null raises a NullPointerException, so a missing tracker
                // always ends the call.
                throw null;
            }
            // The config lambda is launched before sending, and holder.tracker is read again
            // afterwards instead of reusing the local.
            of.q_2.F(holder.scope, null, 0, new TrackerConfigLambda(tracker, holder, null), 3);
            vh.r_2 tracker1 = holder.tracker;
            if (tracker1 != null) {
                tracker1.l(payload);
            } else {
                ko.a_2.i0("tracker");
                throw null;
            }
        }
        return qo.o_2.a;
    }
}
