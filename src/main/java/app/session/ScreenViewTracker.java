package app.session;

import analytics.AnalyticsClient;
import analytics2.AnalyticsTracker;
import analytics2.ScreenViewEvent;
import com.dorterel.transfer.core.models.analytics.ScreenViewLabels;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import logs.Logger2;

public final class ScreenViewTracker {
    public final AnalyticsClient client;

    public ScreenViewTracker(AnalyticsClient analyticsClient) {
        this.client = analyticsClient;
    }

    public final Object trackScreen(ScreenViewLabels screenViewLabels, String str, Continuation continuation) {
        Unit kotlinUnit = Unit.INSTANCE;
        if (screenViewLabels == ScreenViewLabels.UNKNOWN) {
            Logger2.shared.log("The tracked screen is not defined in the recognized values!");
            return kotlinUnit;
        }
        ScreenViewEvent screenViewEvent = new ScreenViewEvent(screenViewLabels.getValue(), str);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.client;
        Object handleEvent = analyticsTracker.handleEvent(screenViewEvent, continuation);
        return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : kotlinUnit;
    }
}
