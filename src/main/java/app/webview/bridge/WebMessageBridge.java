package app.webview.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorterel.transfer.core.webview.models.PayLoadEntity;
import com.dorterel.transfer.core.webview.models.RespondMessageEntity;
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity;

import ii.t_2;

import app.util.MessageTypeUtils;

import rl.WebTokenProvider;

import app.ui.lambda.EnumUnboxingUtility;

public final class WebMessageBridge {
    public final WebView webView;
    public final WebTokenProvider webTokenProvider;

    public WebMessageBridge(WebView webView, WebTokenProvider webTokenProvider) {
        this.webView = webView;
        this.webTokenProvider = webTokenProvider;
    }

    @JavascriptInterface
    public final void postMessage(String str) {
        ko.a_2.q("message", str);
        WebTokenProvider provider = this.webTokenProvider;
        WebTokenRequestEntity request = (WebTokenRequestEntity) ((t_2) provider.requestAdapter.getValue()).fromJson(str);
        if (request == null) {
            throw new IllegalStateException();
        }
        // Only token requests are answered
        if (EnumUnboxingUtility.ordinal(MessageTypeUtils.parseType(request.getType())) == 0) {
            PayLoadEntity payload = new PayLoadEntity(provider.token, provider.userId);
            RespondMessageEntity response = new RespondMessageEntity("TOKEN_RESPONSE", request.getTxId(), null, payload,
                    null, 20, null);
            String strJson = ((t_2) provider.responseAdapter.getValue()).toJson(response);
            if (strJson == null) {
                throw new IllegalStateException();
            }
            WebMessageRunnable runnable = new WebMessageRunnable(this, 0, strJson);
            webView.post(runnable);
        }
    }
}
