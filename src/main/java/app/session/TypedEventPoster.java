/*
 * Posts an AnalyticsEvent whose first two arguments come from the caller in swapped order.
 * postWithType(7, 3) sends AnalyticsEvent(3, 7, null, null). It returns COROUTINE_SUSPENDED if
 * handleEvent suspends, otherwise Unit.
 */
package app.session;

import analytics2.AnalyticsEvent;
import ck.Tracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TypedEventPoster {
    public final Tracker client;

    public TypedEventPoster(Tracker analyticsClient) {
        this.client = analyticsClient;
    }

    public final Object postWithType(int i, int i2, Continuation continuation) {
        AnalyticsEvent typedEvent = new AnalyticsEvent(i2, i, null, null);
        Object handleEvent = this.client.handleEvent(typedEvent, continuation);
        return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : Unit.INSTANCE;
    }
}
