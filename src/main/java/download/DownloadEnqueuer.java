/*
 * Starts one background download. enqueue copies every call argument into the shared
 * DownloadTransferDataHolder, then builds a one-time WorkManager request for
 * DownloadTransferWorker and submits it through the WorkManager the provider creates. The request
 * carries only a tag and constraints, no input data, so once the call returns those arguments live
 * only in the holder.
 */
package download;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;

import app.di2.ScopedClientFactory;

import com.dorterel.downloadsdk.work.DownloadTransferWorker;
import com.dorterel.transfer.core.models.Transfer;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import state.DownloadState;
import state.SuccessState;

import work.WorkManagerProvider;

public final class DownloadEnqueuer {
    public final DownloadTransferDataHolder session;
    public final WorkManagerProvider workManagerProvider;

    public DownloadEnqueuer(WorkManagerProvider workManagerProvider, DownloadTransferDataHolder downloadTransferDataHolder) {
        this.workManagerProvider = workManagerProvider;
        this.session = downloadTransferDataHolder;
    }

    /**
     * Returns the Operation WorkManager gives for the enqueue, which callers can observe to see
     * whether submission succeeded. directLink, destinationFile, downloadState and successState
     * must be non-null, or the Intrinsics checks throw before anything is written. transfer and
     * files are stored even when null.
     */
    public final Operation enqueue(Transfer transfer, String directLink, File destinationFile, MutableLiveData<DownloadState> downloadState, SuccessState successState, List files, boolean shouldUnzip, boolean shouldZip, boolean isPartialDownload, boolean showProgressNotification) {
        Intrinsics.checkNotNullParameter(directLink, "directLink");
        Intrinsics.checkNotNullParameter(destinationFile, "destinationFile");
        Intrinsics.checkNotNullParameter(downloadState, "downloadState");
        Intrinsics.checkNotNullParameter(successState, "successState");
        // The holder is filled before the request is built and submitted. A later call replaces
        // all of these values but leaves registered cancellation callbacks in place.
        this.session.transfer = transfer;
        this.session.downloadUrl = directLink;
        this.session.downloadFile = destinationFile;
        this.session.downloadState = downloadState;
        this.session.completedState = successState;
        this.session.files = files;
        this.session.shouldUnzip = Boolean.valueOf(shouldUnzip);
        this.session.shouldZip = Boolean.valueOf(shouldZip);
        this.session.isPartialDownload = Boolean.valueOf(isPartialDownload);
        this.session.showProgressNotification = Boolean.valueOf(showProgressNotification);
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadTransferWorker.class);
        // With zero delay the work waits only for the constraints below: a connected network and
        // storage that is not low.
        requestBuilder.setInitialDelay(0, TimeUnit.MILLISECONDS);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        constraintsBuilder.setRequiresStorageNotLow(true);
        requestBuilder.setConstraints(constraintsBuilder.build());
        OneTimeWorkRequest request = requestBuilder.addTag("download_transfer_worker").build();
        // The provider is cast to ScopedClientFactory, so any other WorkManagerProvider
        // implementation throws ClassCastException here, after the holder has already been
        // overwritten.
        return ((ScopedClientFactory) this.workManagerProvider).createClient().enqueue(request);
    }
}
