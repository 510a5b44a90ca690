/*
 * Reports screen views to the Tracker. trackScreen turns a ScreenViewLabels value and a string
 * into a ScreenViewEvent and passes it to handleEvent. It returns COROUTINE_SUSPENDED if the
 * tracker suspends, otherwise Unit.
 */
package app.session;

import analytics2.ScreenViewEvent;
import ck.Tracker;
import com.dorterel.transfer.core.models.analytics.ScreenViewLabels;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import xt.Logger2;

public final class ScreenViewTracker {
    public final Tracker client;

    public ScreenViewTracker(Tracker analyticsClient) {
        this.client = analyticsClient;
    }

    public final Object trackScreen(ScreenViewLabels screenViewLabels, String str, Continuation continuation) {
        Unit kotlinUnit = Unit.INSTANCE;
        // UNKNOWN is only logged: no event is sent and the call completes at once with Unit.
        if (screenViewLabels == ScreenViewLabels.UNKNOWN) {
            Logger2.INSTANCE.log("The tracked screen is not defined in the recognized values!");
            return kotlinUnit;
        }
        // The event carries the label's getValue() result, not the enum constant itself.
        ScreenViewEvent screenViewEvent = new ScreenViewEvent(screenViewLabels.getValue(), str);
        Object handleEvent = this.client.handleEvent(screenViewEvent, continuation);
        return handleEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? handleEvent : kotlinUnit;
    }
}
