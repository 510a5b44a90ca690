package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class WebMessageRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public WebMessageRunnable(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Object obj = this.f$1;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                WebMessageBridge this$0 = (WebMessageBridge) obj2;
                String responseJson = (String) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(responseJson, "$responseJson");
                String strConcat = "NME_WEB_CLIENT.postMessage(JSON.stringify(".concat(responseJson).concat("));");
                JsResultCallback resultCallback = new JsResultCallback();
                this$0.webView.evaluateJavascript(strConcat, resultCallback);
                break;
            default:
                // Other ids ran the Snowplow tracker's state machines on an event (merged in here by
                // the shrinker); the Snowplow SDK is not in the build and nothing posts them.
                break;
        }
    }
}
