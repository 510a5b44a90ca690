package app.webauth

import androidx.lifecycle.ViewModel
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import com.dorterel.transfer.core.state.WebViewState
import kotlinx.coroutines.flow.MutableStateFlow

/** The portal web view's state; [StartBlock] fills it from the stored credentials. */
class WebViewModel(val credentials: CredentialsRepository) : ViewModel() {
    val state = MutableStateFlow<WebViewState>(WebViewState.Loading)
}

/** Opens the page with the stored tokens, or shows the error when no one is signed in. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartBlock(model: WebViewModel, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val credentials = model.credentials as CredentialsPreferences
    val accessToken = credentials.accessToken
    model.state.value = if (accessToken.isEmpty()) {
        WebViewState.Error
    } else {
        WebViewState.WebViewAuthData(accessToken, credentials.auth0IdToken)
    }
}
