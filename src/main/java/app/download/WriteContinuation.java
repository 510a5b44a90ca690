/*
 * Keeps resume state for a TransferDownloader.downloadToFile call: the result delivered on
 * resumption, a label, and the downloader that is re-entered with this object as its continuation.
 */
package app.download;

import app.errors.ApiException;
import app.errors.DownloadException;
import app.errors.TransferException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {

    public TransferDownloader downloaderState;

    public Object result;

    public int label;

    public final TransferDownloader downloader;

    public WriteContinuation(TransferDownloader transferDownloader, Continuation continuation) {
        super(continuation);
        this.downloader = transferDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws TransferException, DownloadException, ApiException {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE flags the sign bit without touching the low bits, so label 1
        // becomes 0x80000001 before the call below.
        this.label |= Integer.MIN_VALUE;
        TransferDownloader transferDownloader = this.downloader;
        return transferDownloader.downloadToFile(null, null, null, this);
    }
}
