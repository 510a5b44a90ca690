package app.session;

import analytics.AnalyticsClient;
import analytics2.AnalyticsTracker;
import analytics2.TypedEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class TypedEventPoster {
    public final AnalyticsClient client;

    public TypedEventPoster(AnalyticsClient analyticsClient) {
        this.client = analyticsClient;
    }

    public final Object postWithType(int i, int i2, Continuation continuation) {
        TypedEvent typedEvent = new TypedEvent(i2, i, null, 12);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.client;
        Object handleEvent = analyticsTracker.handleEvent(typedEvent, continuation);
        return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : Unit.INSTANCE;
    }
}
