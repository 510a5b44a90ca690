/*
 * Shows a WebView inside Compose, driven by the WebViewModel's state. onCreate creates the
 * WebView, onCreateView returns a ComposeView that renders renderAuthState, and onViewCreated
 * launches StartBlock on the view model's scope. When the state holds auth data, renderAuthState
 * shows the page through showWebView and then calls the subclass's onContentReady; on Error it
 * shows a dialog. onStart installs the back handler.
 */
package app.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util2.AuthConfig
import app.webauth.StartBlock
import app.webauth.WebViewModel
import com.dorterel.transfer.R
import com.dorterel.transfer.core.state.WebViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class WebViewFragment : Fragment() {

    /**
     * Created in onCreate, so reading it before then throws; the same instance is reused when the
     * view is recreated within this fragment.
     */
    lateinit var webView: WebView

    /**
     * Both delegates are lazy and are resolved on the first .value access.
     */
    @JvmField
    val viewModel: Lazy<WebViewModel> = viewModel()

    @JvmField
    val authConfig: Lazy<AuthConfig> = inject()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup Web Debug View to debug the UI's javascript.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        webView = WebView(requireContext())
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context: Context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent { MaterialTheme { Surface { renderAuthState() } } }
        return composeView
    }

    @Composable
    fun renderAuthState() {
        val state = (viewModel.value as WebViewModel).state.collectAsState()
        val value = state.value as WebViewState
        // Any other state renders nothing. onContentReady runs on every pass through this branch,
        // so a subclass may see it more than once.
        if (value is WebViewState.WebViewAuthData) {
            val view = webView
            val authData = state.value as WebViewState.WebViewAuthData
            showWebView(view, authData, authConfig.value as AuthConfig)
            onContentReady()
        } else if (value == WebViewState.Error) {
            // Error shows the generic network error texts; the button leaves the screen.
            InfoDialog(
                null,
                stringResource(R.string.core_generic_network_error_title),
                stringResource(R.string.core_generic_network_error_message),
                stringResource(R.string.core_generic_got_it_button),
                { findNavController().navigateUp() },
            )
        }
    }

    private var backCallback: OnBackPressedCallback? = null

    final override fun onStart() {
        super.onStart()
        val dispatcher = requireActivity().onBackPressedDispatcher
        // onStart can run many times for one view, so the previous callback is removed before a
        // new one is added; binding it to viewLifecycleOwner also removes it when the view is
        // destroyed.
        backCallback?.remove()
        backCallback = dispatcher.addCallback(viewLifecycleOwner) {
            // Back goes back in the page's history first, then leaves the screen.
            if (webView.canGoBack()) webView.goBack() else findNavController().navigateUp()
        }
    }

    /**
     * Hook for subclasses, called from renderAuthState right after showWebView.
     */
    abstract fun onContentReady()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value as WebViewModel
        // Runs on viewModelScope, so it outlives this view and is cancelled together with the view
        // model.
        model.viewModelScope.launch(block = StartBlock(model, null))
    }
}
