package download;

import androidx.lifecycle.h0;

import app.di2.ScopedClientFactory;

import com.dorterel.downloadsdk.work.DownloadTransferWorker;
import com.dorterel.transfer.core.models.Transfer;

import d5.f0_2;
import d5.v_2;

import e5.u_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import state.SuccessState;

import work.WorkManagerProvider;

/**
 * Copies a download's parameters into the shared holder, then builds a work request for
 * DownloadTransferWorker and hands it to a freshly created client.
 */
public final class DownloadEnqueuer {
    public final DownloadTransferDataHolder session;
    public final WorkManagerProvider workManagerProvider;

    public DownloadEnqueuer(WorkManagerProvider workManagerProvider, DownloadTransferDataHolder downloadTransferDataHolder) {
        this.workManagerProvider = workManagerProvider;
        this.session = downloadTransferDataHolder;
    }

    /**
     * transfer and files are stored without the checks applied to directLink, destinationFile,
     * downloadState and successState.
     */
    public final u_2 enqueue(Transfer transfer, String directLink, File destinationFile, h0 downloadState, SuccessState successState, List files, boolean keepAlive, boolean notifyOnComplete, boolean allowMobile, boolean wifiOnly) {
        ko.a_2.q("directLink", directLink);
        ko.a_2.q("destinationFile", destinationFile);
        ko.a_2.q("downloadState", downloadState);
        ko.a_2.q("successState", successState);
        // The holder is filled before the request is built and submitted. A later call replaces
        // all of these values but leaves registered listeners in place.
        this.session.transfer = transfer;
        this.session.directLink = directLink;
        this.session.destinationFile = destinationFile;
        this.session.downloadState = downloadState;
        this.session.successState = successState;
        this.session.files = files;
        // Boxing the primitive flags means the holder's getters return non-null values from here
        // on.
        this.session.keepAlive = Boolean.valueOf(keepAlive);
        this.session.notifyOnComplete = Boolean.valueOf(notifyOnComplete);
        this.session.allowMobile = Boolean.valueOf(allowMobile);
        this.session.wifiOnly = Boolean.valueOf(wifiOnly);
        f0_2 requestBuilder = new d5.u_2(DownloadTransferWorker.class);
        requestBuilder.e(TimeUnit.MILLISECONDS);
        d5.d_2 constraintsBuilder = new d5.d_2();
        constraintsBuilder.b();
        constraintsBuilder.b = true;
        requestBuilder.f(constraintsBuilder.a());
        v_2 request = (v_2) ((d5.u_2) requestBuilder.a("download_transfer_worker")).b();
        return ((ScopedClientFactory) this.workManagerProvider).createClient().A(request);
    }
}
