package app.webview.bridge;

import java.util.List;

import uh.StateMachine;
import uh.StateMachineConstants;

import app.install.InstallEvent;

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
                ko.a_2.q("", this$0);
                ko.a_2.q("$responseJson", responseJson);
                String strConcat = "NME_WEB_CLIENT.postMessage(JSON.stringify(".concat(responseJson).concat("));");
                JsResultCallback resultCallback = new JsResultCallback();
                this$0.webView.evaluateJavascript(strConcat, resultCallback);
                break;
            default:
                List stateMachines = (List) obj2;
                InstallEvent event = (InstallEvent) obj;
                String str = StateMachineConstants.TAG;
                ko.a_2.q("$stateMachines", stateMachines);
                ko.a_2.q("$event", event);
                for (StateMachine stateMachine : (List<StateMachine>) stateMachines) {
                    stateMachine.onEvent(event);
                }
                break;
        }
    }
}
