/*
 * Turns each NavigationEvent into a navigation or view change on the captured MainActivity, as a
 * coroutine lambda that takes the event and a continuation. Introduction and verify-email events
 * navigate to fixed tab ids. A start-destination event navigates to whatever id the activity
 * reports, and a logo event shows the logo view. Any other event does nothing, and every branch
 * returns Unit without suspending.
 */
package navigation;

import android.widget.ImageView;

import com.dorterel.transfer.MainActivity;
import com.dorterel.transfer.R;

import kotlin.jvm.functions.Function2;

import startup.IntroductionEvent;
import startup.LogoVisibleEvent;
import startup.NavigationEvent;
import startup.StartDestinationEvent;
import startup.VerifyEmailEvent;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Handles one NavigationEvent per run. create copies the event into result on a fresh instance,
 * and invoke then runs it with Unit.
 */
public final class NavigationEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured activity, handed on to each new instance that create makes.
     */
    public final MainActivity $activity;
    /**
     * The event for this run; create sets it and invokeSuspend reads it once.
     */
    public Object result;

    public NavigationEventCollector(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require the first argument to be a NavigationEvent; each call runs a fresh
        // instance and leaves this one untouched.
        return ((NavigationEventCollector) create((NavigationEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationEventCollector navigationEventCollector = new NavigationEventCollector(this.$activity, continuation);
        navigationEventCollector.result = obj;
        return navigationEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; otherwise the Unit passed in is ignored.
        ResultKt.throwOnFailure(obj);
        NavigationEvent navigationEvent = (NavigationEvent) this.result;
        boolean isIntroduction = navigationEvent instanceof IntroductionEvent;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.$activity;
        if (isIntroduction) {
            int marker = MainActivity.INITIAL_VALUE;
            mainActivity.navigateToTab(R.id.introduction);
        } else if (navigationEvent instanceof VerifyEmailEvent) {
            int marker = MainActivity.INITIAL_VALUE;
            mainActivity.navigateToTab(R.id.verifyEmail);
        } else if (navigationEvent instanceof StartDestinationEvent) {
            // Unlike the two fixed tabs above, this target id is read from the activity when the
            // event arrives.
            mainActivity.navigateToTab(mainActivity.getStartDestinationId());
        } else if (navigationEvent instanceof LogoVisibleEvent) {
            // 0 is View.VISIBLE; the cast requires the logo id to name an ImageView.
            int marker = MainActivity.INITIAL_VALUE;
            ((ImageView) mainActivity.findViewById(R.id.logo)).setVisibility(0);
        }
        return unit;
    }
}
