/*
 * Schedules one ServiceStatusWorker run that waits for a network connection, first cancelling all
 * work already tagged service_status_worker. getWorkManager asks the provider for a client on
 * every call.
 */
package work;

import com.dorterel.transfer.core.workers.ServiceStatusWorker;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class TokenProvider {
    public final WorkManagerProvider provider;

    public TokenProvider(WorkManagerProvider workManagerProvider) {
        this.provider = workManagerProvider;
    }

    public final WorkManager getWorkManager() {
        return this.provider.createClient();
    }

    public final void scheduleStatusCheck() {
        // Cancelling must come before enqueueing: the new request carries the same tag, so the
        // reverse order would cancel it too.
        getWorkManager().cancelAllWorkByTag("service_status_worker");
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ServiceStatusWorker.class).addTag("service_status_worker");
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest request = requestBuilder.setConstraints(constraintsBuilder.build()).build();
        getWorkManager().enqueue(request);
    }
}
