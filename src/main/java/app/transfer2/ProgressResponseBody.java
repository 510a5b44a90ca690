package app.transfer2;

import app.util4.BodySource;

import es.g0_2;
import es.u0_2;

import ss.i_2;
import ss.u_2;

public final class ProgressResponseBody extends u0_2 {
    public final int mode;
    public final u0_2 delegate;
    public u_2 bufferedSource;
    public Object progressListener;

    /**
     * Mode 0 wraps the body lazily for download progress.
     */
    public ProgressResponseBody(u0_2 delegate, DownloadTag progressListener) {
        this.mode = 0;
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    /**
     * Mode 1 builds its source at once from a BodySource over the delegate.
     */
    public ProgressResponseBody(u0_2 delegate) {
        this.mode = 1;
        this.delegate = delegate;
        this.bufferedSource = ae.a_2.E(new BodySource(this, delegate.f()));
    }

    @Override
    public g0_2 c() {
        switch (mode) {
            case 0:
                return delegate.c();

            default:
                return delegate.c();
        }
    }

    @Override
    public long a() {
        switch (mode) {
            case 0:
                return delegate.a();

            default:
                return delegate.a();
        }
    }

    @Override
    public void close() {
        switch (mode) {
            // Mode 1 closes the delegate directly, and mode 0 uses the superclass close.
            case 1:
                delegate.close();
                return;

            default:
                super.close();
                return;
        }
    }

    @Override
    public i_2 f() {
        switch (mode) {
            case 0:
                // Built once and cached, so every caller shares one byte counter.
                if (bufferedSource == null) {
                    bufferedSource = ae.a_2.E(
                            new DownloadProgressSource(this, delegate.f())
                    );
                }
                return bufferedSource;

            default:
                return bufferedSource;
        }
    }
}
