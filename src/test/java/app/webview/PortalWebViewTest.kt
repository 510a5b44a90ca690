/*
 * Hosts PortalWebViewFragment in a bare FragmentActivity while a Koin module supplies credentials
 * backed by ordinary shared preferences, the portal url, Moshi adapters for the two message types
 * and the WebViewModel. With tokens stored, a TOKEN_REQUEST posted through the JavaScript bridge
 * must come back as evaluated JavaScript carrying the same txId and both tokens; with none stored,
 * the error dialog appears. Each test loads the module itself and unload removes it afterwards, so
 * the next test starts without it.
 */
package app.webview

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.util2.AuthConfig
import app.webauth.WebViewModel
import app.webview.bridge.WebMessageBridge
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import com.dorterel.transfer.core.webview.models.RespondMessageEntity
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity
import com.squareup.moshi.Moshi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The portal opened by a signed-in user: the page's token request is answered from the stored credentials. */
@RunWith(RobolectricTestRunner::class)
class PortalWebViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val credentials = CredentialsPreferences(app.getSharedPreferences("encrypted", Context.MODE_PRIVATE))
    private val moshi = Moshi.Builder().build()

    private val portalModule = module {
        single<CredentialsRepository> { credentials }
        single { AuthConfig("http://127.0.0.1:8080/portal/") }
        factory(named("WEB_TOKEN_REQUEST_ENTITY_NAME")) { moshi.adapter(WebTokenRequestEntity::class.java) }
        factory(named("RESPOND_MESSAGE_ENTITY_NAME")) { moshi.adapter(RespondMessageEntity::class.java) }
        viewModel { WebViewModel(get()) }
    }

    @After
    fun unload() = unloadKoinModules(portalModule)

    @Test
    fun pageTokenRequestIsAnsweredWithTheStoredTokens() {
        credentials.setAccessToken("access-1")
        credentials.setAuth0IdToken("id-1")
        loadKoinModules(portalModule)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PortalWebViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Advances the main looper by 100 ms so work the fragment posts or delays on it, including
        // the first page load, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val webView = shadowOf(fragment.webView)
        assertEquals("http://127.0.0.1:8080/portal/", webView.lastLoadedUrl)
        // Calling postMessage on the registered interface acts as a call from the page's
        // JavaScript.
        val bridge = webView.getJavascriptInterface(PortalWebViewFragment.BRIDGE_NAME) as WebMessageBridge
        bridge.postMessage("""{"type":"TOKEN_REQUEST","txId":"tx-7"}""")
        // Runs anything the bridge queued on the main looper before lastEvaluatedJavascript is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The reply echoes txId tx-7 and builds its payload from access-1 and id-1, the two stored
        // tokens.
        assertEquals(
            """NME_WEB_CLIENT.postMessage(JSON.stringify({"type":"TOKEN_RESPONSE","txId":"tx-7",""" +
                """"payload":{"accessToken":"access-1","idToken":"id-1"}}));""",
            webView.lastEvaluatedJavascript,
        )
    }

    @Test
    fun portalWithoutStoredTokensShowsTheErrorDialog() {
        // No token is set here, and Robolectric starts each test with empty shared preferences.
        loadKoinModules(portalModule)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PortalWebViewFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Searches the dialog's views depth first and returns the first Compose host, which the
        // test hands to screenTexts.
        fun composeHost(view: android.view.View): android.view.View? = when {
            view is androidx.compose.ui.platform.AbstractComposeView -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeHost(view.getChildAt(it)) }
            else -> null
        }
        // Filtering and comparing with a one-item list requires the title to appear exactly once.
        assertEquals(
            listOf("Connection problem"),
            testing.screenTexts(composeHost(dialog.window!!.decorView)!!).filter { it == "Connection problem" },
        )
    }
}
