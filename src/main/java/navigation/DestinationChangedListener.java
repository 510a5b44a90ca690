/*
 * Reports each navigation destination change to the activity's PackagesViewModel by launching a
 * TrackScreenViewCoroutine in that view model's scope. On each change it reads the destination id
 * and, for fragment destinations, the fragment class name. It then starts the coroutine and
 * returns without waiting for it.
 */
package navigation;

import com.dorterel.transfer.MainActivity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;

import app.support.PackagesViewModel;
import app.support.TrackScreenViewCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * Activity whose PackagesViewModel receives the screen-view launches; it is fixed at
     * construction.
     */
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navHostController, NavDestination navDestination, Bundle arguments) {
        // Both parameters are checked for null first, although the controller is not used after
        // this check.
        Intrinsics.checkNotNullParameter(navHostController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        int marker = MainActivity.INITIAL_VALUE;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // str stays null unless the destination is a fragment destination, in which case its class name is used.
        String str = null;
        FragmentNavigator.Destination classDestination = navDestination instanceof FragmentNavigator.Destination ? (FragmentNavigator.Destination) navDestination : null;
        if (classDestination != null) {
            str = classDestination.getClassName();
        }
        // The cast throws ClassCastException if getPackagesViewModel returns anything other than a
        // PackagesViewModel.
        PackagesViewModel viewModel = (PackagesViewModel) mainActivity.getPackagesViewModel();
        int destinationId = navDestination.getId();
        // With CoroutineStart.DEFAULT the launch only schedules the work in viewModelScope, so
        // tracking is cancelled if the view model is cleared before it finishes.
        viewModel.getClass();
        // TrackScreenViewCoroutine receives the destination id together with that possibly null
        // string.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackScreenViewCoroutine(viewModel, destinationId, str));
    }
}
