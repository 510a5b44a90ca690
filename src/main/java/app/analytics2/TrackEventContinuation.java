/*
 * Holds the paused state of SnowplowAnalytics.loadUserContext; on resumption it stores the
 * incoming value and calls that method again, passing itself.
 */
package app.analytics2;

import uo.d_2;

import wo.c_2;

/**
 * Continuation for {@link SnowplowAnalytics#loadUserContext}.
 */
public final class TrackEventContinuation extends c_2 {
    public final SnowplowAnalytics owner;
    public int label;
    public SnowplowAnalytics tracker;
    public Object result;

    public TrackEventContinuation(final SnowplowAnalytics tracker, final d_2 completion) {
        super(completion);
        this.owner = tracker;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit is OR-ed into label, so the low bits keep whatever step number
        // loadUserContext last stored there.
        this.label |= Integer.MIN_VALUE;
        return owner.loadUserContext(this);
    }
}
