package rl

import auth.tokens.CredentialsPreferences
import com.dorterel.transfer.core.webview.models.RespondMessageEntity
import com.dorterel.transfer.core.webview.models.WebTokenRequestEntity
import com.squareup.moshi.JsonAdapter

/**
 * What the web page's token request is answered with: the stored credentials (the access token and
 * the Auth0 id token, read when the provider is made) and the page messages' JSON adapters (the
 * app's module binds them under WEB_TOKEN_REQUEST_ENTITY_NAME and RESPOND_MESSAGE_ENTITY_NAME).
 */
class WebTokenProvider(
    credentials: CredentialsPreferences,
    @JvmField val requestAdapter: Lazy<JsonAdapter<WebTokenRequestEntity>>,
    @JvmField val responseAdapter: Lazy<JsonAdapter<RespondMessageEntity>>,
) {
    @JvmField val token: String = credentials.accessToken

    /** The id token (the payload's idToken). */
    @JvmField val userId: String = credentials.auth0IdToken
}
