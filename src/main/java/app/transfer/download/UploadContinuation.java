/*
 * Continuation for DownloadCoordinator.downloadFiles; its fields hold the transfer, request, file
 * list, cache file, two flags and the last result.
 */
package app.transfer.download;

import androidx.lifecycle.h0;

import com.dorterel.transfer.core.models.Transfer;

import java.io.File;
import java.util.List;

import app.transfer.events2.DownloadRequest;

public final class UploadContinuation extends wo.c_2 {
    public File cacheFile;
    public h0 callbacks;
    public DownloadRequest request;
    public List files;
    public boolean flagOne;
    public boolean flagTwo;
    public Object result;
    public int label;
    public final DownloadCoordinator this$0;
    public Transfer transfer;
    public DownloadCoordinator uploadState;

    public UploadContinuation(DownloadCoordinator downloadCoordinator, uo.d_2 continuation) {
        super(continuation);
        this.this$0 = downloadCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming records the result, sets the top bit of label and calls downloadFiles again
        // with this as the eleventh argument and null or false for the other ten.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadFiles(null, null, null, null, null, false, null, null, null, false, this);
    }
}
