package app.webview

import app.webview.bridge.WebMessageBridge
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import com.dorterel.transfer.core.webview.models.RespondMessageEntity
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity
import com.squareup.moshi.JsonAdapter
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import rl.WebTokenProvider

/**
 * The portal, opened from the debug menu: the page asks for the user's tokens through
 * [WebMessageBridge], registered under [BRIDGE_NAME], and gets them back on NME_WEB_CLIENT.
 */
class PortalWebViewFragment : WebViewFragment() {
    private val credentials: CredentialsRepository by inject()
    private val requestAdapter: Lazy<JsonAdapter<WebTokenRequestEntity>> = inject(named("WEB_TOKEN_REQUEST_ENTITY_NAME"))
    private val responseAdapter: Lazy<JsonAdapter<RespondMessageEntity>> = inject(named("RESPOND_MESSAGE_ENTITY_NAME"))

    override fun onContentReady() {
        val provider = WebTokenProvider(credentials as CredentialsPreferences, requestAdapter, responseAdapter)
        webView.addJavascriptInterface(WebMessageBridge(webView, provider), BRIDGE_NAME)
    }

    companion object {
        /** The object the page posts its messages to (`NME_NATIVE_CLIENT.postMessage(json)`). */
        const val BRIDGE_NAME = "NME_NATIVE_CLIENT"
    }
}
