package navigation;

import android.widget.ImageView;

import com.dorterel.transfer.MainActivity;
import com.dorterel.transfer.R;

import cp.n_2;

import startup.IntroductionEvent;
import startup.LogoVisibleEvent;
import startup.NavigationEvent;
import startup.StartDestinationEvent;
import startup.VerifyEmailEvent;

import jp.d0_2;

import qo.o_2;

import uo.d_2;

import wo.h_2;

/**
 * Handles one NavigationEvent per run. create copies the event into result on a fresh instance,
 * and invoke then runs it with o_2.a.
 */
public final class NavigationEventCollector extends h_2 implements n_2 {
    public final MainActivity $activity;
    public Object result;

    public NavigationEventCollector(MainActivity mainActivity, d_2 continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigationEventCollector) create((NavigationEvent) obj, (d_2) obj2)).invokeSuspend(o_2.a);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        NavigationEventCollector navigationEventCollector = new NavigationEventCollector(this.$activity, continuation);
        navigationEventCollector.result = obj;
        return navigationEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.j0(obj);
        NavigationEvent navigationEvent = (NavigationEvent) this.result;
        // Events of any other type change nothing and still return unit.
        boolean isIntroduction = navigationEvent instanceof IntroductionEvent;
        o_2 unit = o_2.a;
        MainActivity mainActivity = this.$activity;
        if (isIntroduction) {
            int marker = MainActivity.INIT_MARKER;
            mainActivity.navigateToTab(R.id.introduction);
        } else if (navigationEvent instanceof VerifyEmailEvent) {
            int marker = MainActivity.INIT_MARKER;
            mainActivity.navigateToTab(R.id.verifyEmail);
        } else if (navigationEvent instanceof StartDestinationEvent) {
            // Returns to the tab whose id the activity holds in startDestinationId.
            mainActivity.navigateToTab(mainActivity.startDestinationId);
        } else if (navigationEvent instanceof LogoVisibleEvent) {
            int marker = MainActivity.INIT_MARKER;
            ((ImageView) mainActivity.findViewById(R.id.logo)).setVisibility(0);
        }
        return unit;
    }
}
