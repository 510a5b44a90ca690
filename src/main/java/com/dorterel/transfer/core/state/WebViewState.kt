package com.dorterel.transfer.core.state

/** What the portal web view shows: a spinner while loading, the page once signed in, or an error. */
sealed class WebViewState {
    /** The signed-in user's tokens, with which the page is opened. */
    data class WebViewAuthData(val accessToken: String, val idToken: String) : WebViewState()

    object Loading : WebViewState()

    object Error : WebViewState()
}
