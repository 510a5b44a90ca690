package download;

import androidx.lifecycle.h0;
import androidx.lifecycle.t0_2;

import com.dorterel.transfer.core.models.Transfer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import state.SuccessState;

/**
 * Holds the parameters of one download. Each DownloadEnqueuer.enqueue call overwrites every field
 * except listeners, so the holder only describes the most recent request.
 */
public final class DownloadTransferDataHolder {
    public Boolean allowMobile;
    public Boolean keepAlive;
    public Boolean notifyOnComplete;
    public SuccessState successState;
    public Transfer transfer;
    public Boolean wifiOnly;
    public String directLink;
    public File destinationFile;
    /**
     * Stays null, as do the Boolean flags, until the first enqueue call sets it.
     */
    public h0 downloadState = null;
    public List files;
    /**
     * Keyed by string. Registering again under an existing key replaces the earlier listener.
     */
    public final HashMap listeners = new HashMap();

    public final void registerListener(String key, t0_2 listener) {
        this.listeners.put(key, listener);
    }

    public final HashMap getListeners() {
        return this.listeners;
    }

    public final File getDestinationFile() {
        return this.destinationFile;
    }

    public final String getDirectLink() {
        return this.directLink;
    }

    public final h0 getDownloadState() {
        return this.downloadState;
    }

    public final List getFiles() {
        return this.files;
    }

    public final Boolean getAllowMobile() {
        return this.allowMobile;
    }

    public final SuccessState getSuccessState() {
        return this.successState;
    }

    public final Transfer getTransfer() {
        return this.transfer;
    }

    public final Boolean getWifiOnly() {
        return this.wifiOnly;
    }

    public final Boolean getNotifyOnComplete() {
        return this.notifyOnComplete;
    }

    public final Boolean getKeepAlive() {
        return this.keepAlive;
    }
}
