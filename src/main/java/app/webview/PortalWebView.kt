package app.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.util2.AuthConfig
import com.dorterel.transfer.core.state.WebViewState

/** Shows the fragment's web view and opens the portal in it with the user's access token. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun showWebView(view: WebView, authData: WebViewState.WebViewAuthData, authConfig: AuthConfig) {
    AndroidView(
        factory = {
            // The fragment keeps one web view across view recreations: take it off the old screen.
            (view.parent as? ViewGroup)?.removeView(view)
            view.apply {
                if (url == null) {
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewClient()
                    loadUrl(authConfig.portalUrl, mapOf("Authorization" to "Bearer ${authData.accessToken}"))
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}

/** A message with a title and one button that closes it. */
@Composable
fun InfoDialog(modifier: Modifier? = null, title: String, message: String, buttonText: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText) } },
        modifier = modifier ?: Modifier,
        title = { Text(title) },
        text = { Text(message) },
    )
}
