/*
 * Wraps a response body in one of two modes. Mode 0 takes a download listener and, on first
 * source() call, builds a DownloadProgressSource that counts bytes and reports percent to that
 * listener. Mode 1 wraps the delegate's source in a BodySource immediately. Type and length always
 * come from the delegate.
 */
package app.transfer2;

import app.transfer.TransferDownloadContinuation;
import app.util4.BodySource;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public final int mode;
    public final ResponseBody delegate;
    public BufferedSource bufferedSource;
    /**
     * Set only in mode 0; DownloadProgressSource casts it to TransferDownloadContinuation, so mode
     * 1 leaves it null.
     */
    public Object progressListener;

    public ProgressResponseBody(ResponseBody delegate, TransferDownloadContinuation progressListener) {
        this.mode = 0;
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    public ProgressResponseBody(ResponseBody delegate) {
        this.mode = 1;
        this.delegate = delegate;
        this.bufferedSource = Okio.buffer(new BodySource(this, delegate.source()));
    }

    @Override
    public MediaType contentType() {
        switch (mode) {
            case 0:
                return delegate.contentType();

            default:
                return delegate.contentType();
        }
    }

    @Override
    public long contentLength() {
        switch (mode) {
            case 0:
                return delegate.contentLength();

            default:
                return delegate.contentLength();
        }
    }

    @Override
    public void close() {
        switch (mode) {
            case 1:
                delegate.close();
                return;

            default:
                // ResponseBody.close closes source(), so in mode 0 the progress source is built
                // first if needed, then closed.
                super.close();
                return;
        }
    }

    @Override
    public BufferedSource source() {
        switch (mode) {
            case 0:
                // The wrapper is cached, so repeated calls share one buffer and one running
                // bytesRead count.
                if (bufferedSource == null) {
                    bufferedSource = Okio.buffer(
                            new DownloadProgressSource(this, delegate.source())
                    );
                }
                return bufferedSource;

            default:
                // Mode 1 set this in its constructor, so it is never null here.
                return bufferedSource;
        }
    }
}
