/*
 * Answers token requests from a web page. Page script passes JSON to postMessage, which the
 * provider's request adapter parses; a message whose parsed type has ordinal 0 gets a
 * TOKEN_RESPONSE with the provider's token and user id, serialised by the response adapter and
 * posted to the WebView inside a WebMessageRunnable that delivers it into the page.
 */
package app.webview.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorterel.transfer.core.webview.models.PayLoadEntity;
import com.dorterel.transfer.core.webview.models.RespondMessageEntity;
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import app.util.MessageTypeUtils;

import rl.WebTokenProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WebMessageBridge {
    public final WebView webView;
    public final WebTokenProvider webTokenProvider;

    public WebMessageBridge(WebView webView, WebTokenProvider webTokenProvider) {
        this.webView = webView;
        this.webTokenProvider = webTokenProvider;
    }

    @JavascriptInterface
    public final void postMessage(String str) throws IOException {
        Intrinsics.checkNotNullParameter(str, "message");
        WebTokenProvider provider = this.webTokenProvider;
        // Both adapters come from lazy values; malformed JSON makes fromJson throw, and a null
        // result becomes IllegalStateException.
        WebTokenRequestEntity request = (WebTokenRequestEntity) ((JsonAdapter) provider.requestAdapter.getValue()).fromJson(str);
        if (request == null) {
            throw new IllegalStateException();
        }
        // Only token requests are answered
        if (MessageTypeUtils.parseType(request.getType()).ordinal() == 0) {
            PayLoadEntity payload = new PayLoadEntity(provider.token, provider.userId);
            // The reply echoes the request's txId, tying it to the message it answers; other
            // message types get no reply at all.
            RespondMessageEntity response = new RespondMessageEntity("TOKEN_RESPONSE", request.getTxId(), null, payload,
                    null);
            String strJson = ((JsonAdapter) provider.responseAdapter.getValue()).toJson(response);
            if (strJson == null) {
                throw new IllegalStateException();
            }
            WebMessageRunnable runnable = new WebMessageRunnable(this, 0, strJson);
            // Methods marked @JavascriptInterface run off the UI thread while evaluateJavascript
            // must run on it, so the script is queued with post instead of run here.
            webView.post(runnable);
        }
    }
}
