/*
 * Receives a result through the given handler and completes the stored completion source with
 * null, ignoring the result code and bundle.
 */
package inappreview;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import filters.TransferFilter;

public final class ReviewResultReceiver extends ResultReceiver {

    public final TransferFilter callback;

    public ReviewResultReceiver(Handler handler, TransferFilter callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onReceiveResult(int i, Bundle bundle) {
        this.callback.setResult(null);
    }
}
