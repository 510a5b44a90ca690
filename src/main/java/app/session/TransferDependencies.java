package app.session;

import app.repository.ApiRepository;
import app.user.UserStoreApi;
import com.dorterel.transfer.core.utils.SuspendingFetcher;

public final class TransferDependencies {
    public final ApiRepository apiClient;
    public final UserStoreApi sessionStore;
    public final SuspendingFetcher preferences;

    public TransferDependencies(ApiRepository apiRepository, UserStoreApi userStoreApi, SuspendingFetcher suspendingFetcher) {
        this.apiClient = apiRepository;
        this.sessionStore = userStoreApi;
        this.preferences = suspendingFetcher;
    }
}
