package navigation;

import com.dorterel.transfer.MainActivity;

import e4.b0_2;
import e4.s_2;

import app.support.PackagesViewModel;
import app.support.TrackScreenViewCoroutine;

import app.typography.q_2;

import qr.z_2;

import ko.a_2;

/**
 * Starts screen tracking for each new destination on the view model taken from tabSelectionState.
 */
public final class DestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onDestinationChanged(s_2 navHostController, b0_2 navDestination) {
        a_2.q("<anonymous parameter 0>", navHostController);
        a_2.q("destination", navDestination);
        int marker = MainActivity.INIT_MARKER;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // str stays null unless the destination is a k4.d_2, in which case its w() value is used.
        String str = null;
        k4.d_2 classDestination = navDestination instanceof k4.d_2 ? (k4.d_2) navDestination : null;
        if (classDestination != null) {
            str = classDestination.w();
        }
        PackagesViewModel viewModel = (PackagesViewModel) mainActivity.tabSelectionState.getValue();
        int destinationId = navDestination.H;
        viewModel.getClass();
        // TrackScreenViewCoroutine receives the destination id H together with that possibly null
        // string.
        q_2.F(z_2.L(viewModel), null, 0, new TrackScreenViewCoroutine(viewModel, destinationId, str, null), 3);
    }
}
