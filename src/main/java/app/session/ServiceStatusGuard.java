package app.session;

import app.repository.ServiceStatusRepository;
import app.repository.ShareRepository;
import com.dorterel.transfer.core.models.ServiceStatus;
import kotlinx.coroutines.flow.StateFlow;
import tokens.TokenProvider;

public final class ServiceStatusGuard {
    public final TokenProvider navigator;
    public final StateFlow statusFlow;

    public ServiceStatusGuard(ShareRepository shareRepository, TokenProvider tokenProvider) {
        this.navigator = tokenProvider;
        this.statusFlow = ((ServiceStatusRepository) shareRepository).statusFlow;
    }

    public final void checkStatus() {
        if (this.statusFlow.getValue() != ServiceStatus.OPERATIONAL) {
            this.navigator.refresh();
        }
    }

    public final void dismiss() {
        this.navigator.refresh();
    }
}
