/*
 * Holds the suspended state of one TransferDownloader.downloadToFile call so it can be resumed:
 * the last result delivered, a label, and the downloader to re-enter.
 */
package app.download;

import app.errors.ApiException;
import app.errors.TransferException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final TransferDownloader downloader;

    public ReadContinuation(TransferDownloader transferDownloader, Continuation continuation) {
        super(continuation);
        this.downloader = transferDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws TransferException, ApiException {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, then calls back in with null arguments and
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        TransferDownloader transferDownloader = this.downloader;
        return transferDownloader.downloadToFile(null, null, null, this);
    }
}
