/*
 * Reads the service status StateFlow from the status repository and asks the TokenProvider to
 * schedule a status check.
 */
package app.session;

import app.repository.ServiceStatusRepository;
import app.repository.StatusRepository;
import com.dorterel.transfer.core.models.ServiceStatus;
import kotlinx.coroutines.flow.StateFlow;
import work.TokenProvider;

public final class ServiceStatusGuard {
    public final TokenProvider navigator;
    public final StateFlow statusFlow;

    public ServiceStatusGuard(StatusRepository shareRepository, TokenProvider tokenProvider) {
        this.navigator = tokenProvider;
        // The repository must be a ServiceStatusRepository; any other StatusRepository
        // implementation throws ClassCastException.
        this.statusFlow = ((ServiceStatusRepository) shareRepository).getStatusFlow();
    }

    /**
     * Reads the current value without suspending. Any value other than OPERATIONAL, including
     * null, schedules a check.
     */
    public final void checkStatus() {
        if (this.statusFlow.getValue() != ServiceStatus.OPERATIONAL) {
            this.navigator.scheduleStatusCheck();
        }
    }

    /**
     * Schedules a check unconditionally, whatever the current status.
     */
    public final void dismiss() {
        this.navigator.scheduleStatusCheck();
    }
}
