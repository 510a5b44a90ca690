/*
 * Posts an AnalyticsEvent to the Tracker with a fixed first argument of 2 and the caller's int as
 * the second. post(5) therefore sends the same event as TypedEventPoster.postWithType(5, 2). It
 * returns COROUTINE_SUSPENDED while handleEvent is suspended, otherwise Unit.
 */
package app.session;

import analytics2.AnalyticsEvent;
import ck.Tracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class EventPoster {
    public final Tracker client;

    public EventPoster(Tracker analyticsClient) {
        this.client = analyticsClient;
    }

    public final Object post(int i, Continuation continuation) {
        AnalyticsEvent typedEvent = new AnalyticsEvent(2, i, null, null);
        Object handleEvent = this.client.handleEvent(typedEvent, continuation);
        return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : Unit.INSTANCE;
    }
}
