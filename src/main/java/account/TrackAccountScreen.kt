/*
 * Records an ACCOUNT screen view through the portal view model's screenViewTracker, with null as
 * the second argument.
 */
package account

import com.dorterel.transfer.core.models.analytics.ScreenViewLabels

class TrackAccountScreen(private val viewModel: PortalViewModel) {

    suspend fun run() {
        viewModel.screenViewTracker.trackScreen(ScreenViewLabels.ACCOUNT, null)
    }
}
