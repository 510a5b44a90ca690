package app.webview.bridge;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        // The script result is not used.
    }
}
