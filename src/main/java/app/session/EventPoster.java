package app.session;

import analytics.AnalyticsClient;
import analytics2.AnalyticsTracker;
import analytics2.TypedEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class EventPoster {
    public final AnalyticsClient client;

    public EventPoster(AnalyticsClient analyticsClient) {
        this.client = analyticsClient;
    }

    public final Object post(int i, Continuation continuation) {
        TypedEvent typedEvent = new TypedEvent(2, i, null, 12);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.client;
        Object handleEvent = analyticsTracker.handleEvent(typedEvent, continuation);
        return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : Unit.INSTANCE;
    }
}
