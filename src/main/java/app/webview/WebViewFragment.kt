package app.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.r1_2
import androidx.lifecycle.t0_2
import app.backpress.BackPressedHandler
import app.configinit.AuthConfigInitializer
import app.ui.filelist.AppContextUtils
import app.lazyinit.ViewModelInitializer
import app.util2.AuthConfig
import app.webauth.StartBlock
import app.webauth.WebViewModel
import com.dorterel.transfer.R
import com.dorterel.transfer.core.state.WebViewState
import d5.e0_2
import app.state2.a0_2
import app.state2.j_2

abstract class WebViewFragment : Fragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    @JvmField
    val viewModel = e0_2.n0(3, ViewModelInitializer(this, r1_2(this, 7), 3))

    @JvmField
    val authConfig = e0_2.n0(1, AuthConfigInitializer(this, 2))

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup Web Debug View to debug the UI's javascript.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // Built once per fragment instance rather than in onCreateView, so the same WebView is
        // handed to showWebView across view recreations.
        webView = WebView(requireContext())
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context: Context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent(com.bumptech.glide.e_2.y(ContentLambda(this, 2), true, -1298651230))
        return composeView
    }

    fun renderAuthState(composer: j_2, changed: Int) {
        val composerImpl = composer as a0_2
        composerImpl.b0(2071612034)
        val state = com.bumptech.glide.e_2.w((viewModel.value as WebViewModel).state, composerImpl)
        val value = state.value as WebViewState
        // Only this branch calls onContentReady, once for every composition that sees auth data.
        if (value is WebViewState.WebViewAuthData) {
            composerImpl.a0(-1003005991)
            val view = webView
            val authData = state.value as WebViewState.WebViewAuthData
            AppContextUtils.showWebView(view, authData, authConfig.value as AuthConfig, composerImpl, 520)
            onContentReady()
            composerImpl.s(false)
        } else {
            // Loading returns early and registers the mode 0 lambda instead of reaching the mode 1
            // registration below.
            if (value == WebViewState.Loading) {
                composerImpl.a0(-1003005679)
                composerImpl.s(false)
                composerImpl.u()?.a(RecomposeLambda(this, changed, 0))
                return
            }
            // Error shows the generic network error texts, with t0_2 attached as the button
            // action.
            if (value == WebViewState.Error) {
                composerImpl.a0(-1003005638)
                kotlin.jvm.internal.h_2.p(
                    null,
                    com.bumptech.glide.d_2.b1(R.string.core_generic_network_error_title, composerImpl),
                    com.bumptech.glide.d_2.b1(R.string.core_generic_network_error_message, composerImpl),
                    com.bumptech.glide.d_2.b1(R.string.core_generic_got_it_button, composerImpl),
                    t0_2(this, 16),
                    composerImpl,
                    0,
                    1,
                )
                composerImpl.s(false)
            } else {
                composerImpl.a0(-1003005272)
                composerImpl.s(false)
            }
        }
        // When u() returns null, no re-run lambda is registered.
        composerImpl.u()?.a(RecomposeLambda(this, changed, 1))
    }

    final override fun onStart() {
        super.onStart()
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Runs in onStart, after onViewCreated, so viewLifecycleOwner is available here.
        com.bumptech.glide.d_2.K(dispatcher, viewLifecycleOwner, BackPressedHandler(this, 20))
    }

    /**
     * May be called repeatedly, because renderAuthState calls it on every pass through the
     * auth-data branch.
     */
    abstract fun onContentReady()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value as WebViewModel
        // Starts StartBlock on the model each time a view is created.
        of.q_2.F(qr.z_2.L(model), null, 0, StartBlock(model, null), 3)
    }
}
