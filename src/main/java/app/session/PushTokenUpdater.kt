/*
 * Fetches a Firebase push token and saves it only when the account store holds no non-empty token;
 * fetch or save errors are logged, while cancellation is rethrown.
 */
package app.session

import android.util.Log
import app.push.AccountStore
import app.push.PushToken
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await

class PushTokenUpdater(
    private val tokenStore: AccountStore,
    private val firebaseMessaging: FirebaseMessaging,
) {
    suspend fun refreshToken() {
        // An empty flow yields null, which counts as no stored token.
        val currentData = tokenStore.observeToken().firstOrNull()
        // A stored token is kept; a new one is only fetched when none is stored
        if (!currentData?.token.isNullOrEmpty()) return

        try {
            val newToken = firebaseMessaging.token.await()
            tokenStore.save(PushToken(newToken, false))
        } catch (e: Throwable) {
            // Rethrown so that catching Throwable does not swallow coroutine cancellation.
            if (e is CancellationException) throw e
            Log.d("PushTokenUpdater", e.message, e)
        }
    }
}
