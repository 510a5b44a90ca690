/*
 * Shared mutable record of one download: DownloadEnqueuer writes the public fields directly and
 * other code reads them through the getters. The cancellation map sits beside them and changes
 * through register, unregister or the live map its getter returns.
 */
package download;

import androidx.lifecycle.MutableLiveData;

import com.dorterel.transfer.core.models.Transfer;
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.DownloadState;
import state.SuccessState;

/**
 * Holds the parameters of one download. Each DownloadEnqueuer.enqueue call overwrites every field
 * except the cancellation callbacks, so the holder only describes the most recent request.
 */
public final class DownloadTransferDataHolder {
    /**
     * Every field here is null until the first enqueue. After that the four Boolean flags are
     * never null, because enqueue boxes its primitives with Boolean.valueOf, while transfer and
     * files may still be null.
     */
    public Boolean isPartialDownload;
    public Boolean shouldUnzip;
    public Boolean shouldZip;
    public SuccessState completedState;
    public Transfer transfer;
    public Boolean showProgressNotification;
    public String downloadUrl;
    public File downloadFile;
    public MutableLiveData<DownloadState> downloadState = null;
    public List<TransferFileUIModel> files;
    /**
     * Keyed by download path. Registering again under an existing key replaces the earlier listener.
     */
    public final HashMap<String, Function0<Unit>> workerCancellationCallbacks = new HashMap<>();

    public final void registerWorkerCancellationCallback(String key, Function0<Unit> listener) {
        this.workerCancellationCallbacks.put(key, listener);
    }

    public final void unregisterWorkerCancellationCallback(String key) {
        this.workerCancellationCallbacks.remove(key);
    }

    /**
     * Returns the holder's own map, not a copy, so callers iterating it see live changes and can
     * make them.
     */
    public final HashMap<String, Function0<Unit>> getWorkerCancellationCallbacks() {
        return this.workerCancellationCallbacks;
    }

    public final File getDownloadFile() {
        return this.downloadFile;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final MutableLiveData<DownloadState> getDownloadState() {
        return this.downloadState;
    }

    public final List<TransferFileUIModel> getFiles() {
        return this.files;
    }

    /**
     * Unboxing this result before any enqueue throws NullPointerException, since the field is
     * still null.
     */
    public final Boolean getIsPartialDownload() {
        return this.isPartialDownload;
    }

    public final SuccessState getCompletedState() {
        return this.completedState;
    }

    public final Transfer getTransfer() {
        return this.transfer;
    }

    public final Boolean getShowProgressNotification() {
        return this.showProgressNotification;
    }

    public final Boolean getShouldZip() {
        return this.shouldZip;
    }

    public final Boolean getShouldUnzip() {
        return this.shouldUnzip;
    }
}
