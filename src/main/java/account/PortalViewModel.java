package account;

import androidx.lifecycle.ViewModel;

import app.session.EventPoster;
import app.session.ScreenViewTracker;

/**
 * Holds only the injected EventPoster and ScreenViewTracker, with no state of its own.
 */
public final class PortalViewModel extends ViewModel {

    public final EventPoster uploadState;

    public final ScreenViewTracker progressFlow;

    public PortalViewModel(EventPoster uploadState, ScreenViewTracker progressFlow) {
        this.uploadState = uploadState;
        this.progressFlow = progressFlow;
    }

}
