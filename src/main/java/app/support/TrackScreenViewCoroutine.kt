/*
 * Suspend block that logs a screen view through the view model's sales repository. It looks up
 * labels by screen id and falls back to UNKNOWN when the id has no entry.
 */
package app.support

import com.dorterel.transfer.core.models.analytics.ScreenViewLabels
import kotlinx.coroutines.CoroutineScope

class TrackScreenViewCoroutine(
    private val viewModel: PackagesViewModel,
    private val screenId: Int,
    private val screenName: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = viewModel.salesRepository
        val labels = viewModel.labels.store[screenId]
        tracker.trackScreen(labels ?: ScreenViewLabels.UNKNOWN, screenName)
    }
}
