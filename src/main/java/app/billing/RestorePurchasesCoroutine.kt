/*
 * Restores purchases in three steps. It logs an analytics event, awaits the restore result from
 * sessionStore, and maps known errors to dismissible error actions. On success with data, it
 * purchases the restored product only if the current session flag is true. Each of the three
 * return paths clears loading.
 */
package app.billing

import analytics2.AnalyticsEvent
import com.dorterel.transfer.core.models.errors.NetworkErrorType
import com.dorterel.transfer.core.models.errors.NoActiveSubscriptionErrorType
import com.dorterel.transfer.core.models.errors.UnknownErrorType
import android.util.Log
import flowutils.awaitFlag

internal suspend fun SubscriptionViewModel.restorePurchasesCoroutine() {
    skuResolver.analyticsTracker.handleEvent(AnalyticsEvent(19, 60))
    val result = sessionStore.awaitRestored()
    if (!result.isSuccess) {
        if (result.isError) {
            // Unmatched error types, and failures not flagged as errors, set no error action;
            // loading is still cleared below.
            when (result.exceptionOrNull()) {
                is NoActiveSubscriptionErrorType -> setError(
                    SubscriptionErrorAction(::dismissError)
                )
                is NetworkErrorType -> setError(NetworkErrorAction(ErrorActionFactory(4, this), ::dismissError))
                is UnknownErrorType -> setError(UnknownErrorAction(::dismissError))
            }
        }
        setLoading(false)
        return
    }
    val info = result.getOrNull()
    if (info == null) {
        setLoading(false)
        return
    }
    // When the flag is false, no purchase is made and the pending link is only logged.
    if (tracker.currentSession().awaitFlag()) {
        purchase(info.productId, info.isSandBox)
    } else {
        Log.i("SubscriptionViewModel", "Pre-login link subscription to user is pending")
    }
    setLoading(false)
}
