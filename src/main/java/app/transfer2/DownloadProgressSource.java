package app.transfer2;

import app.transfer.TransferDownloadContinuation;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Counts bytes read from a download body and reports the percent to the download's listener.
 */
public final class DownloadProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressResponseBody body;

    public DownloadProgressSource(final ProgressResponseBody responseBody,
                                  final Source delegate
    ) {
        super(delegate);
        body = responseBody;
    }

    @Override
    public final long read(final Buffer sink, final long byteCount) throws java.io.IOException {
        final long bytesRead = super.read(sink, byteCount);
        // A read of -1 means end of stream and adds nothing to the running count.
        this.bytesRead += bytesRead != -1 ? bytesRead : 0;
        boolean lastChunk = (bytesRead == -1 || this.bytesRead == body.contentLength());
        // The listener is the download's TransferDownloadContinuation (the request's tag).
        final TransferDownloadContinuation tag = (TransferDownloadContinuation) body.progressListener;
        long bytesPartial = this.bytesRead;
        final long contentLength = body.contentLength();
        // For example, 512 of 2048 bytes gives 25.0. A zero length gives NaN or infinity.
        float progressPercent = contentLength == -1 ? 0 : (float) (bytesPartial / (double) contentLength * 100);
        // End of stream forces 100%. The foreground notification is built by
        // ForegroundNotificationManager.showProgress, which the listener calls.
        if (lastChunk) {
            progressPercent = 100;
        }
        int progressPercentRounded = Math.round(progressPercent);
        tag.onProgress(progressPercentRounded);
        return bytesRead;
    }
}
