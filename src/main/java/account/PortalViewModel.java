/*
 * ViewModel holding an event poster and a screen-view tracker given at construction, with no
 * behaviour of its own.
 */
package account;

import androidx.lifecycle.ViewModel;

import app.session.EventPoster;
import app.session.ScreenViewTracker;

public final class PortalViewModel extends ViewModel {

    public final EventPoster eventPoster;

    public final ScreenViewTracker screenViewTracker;

    public PortalViewModel(EventPoster eventPoster, ScreenViewTracker screenViewTracker) {
        this.eventPoster = eventPoster;
        this.screenViewTracker = screenViewTracker;
    }

}
