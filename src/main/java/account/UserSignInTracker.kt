/*
 * Sends AnalyticsEvent(3, 4) to the request factory's client, then tracks a sign-in event with the
 * auth provider, or an empty provider when the metadata or provider is null.
 */
package account

import analytics2.AnalyticsEvent
import com.dorterel.transfer.core.analytics.amplitude.events.UserSignInEvent

class UserSignInTracker(private val viewModel: AccountViewModel) {

    suspend fun run() {
        viewModel.requestFactory.client.handleEvent(AnalyticsEvent(3, 4))
        viewModel.eventTracker.track(
            UserSignInEvent(
                viewModel.authSession.settings.metadata?.provider.orEmpty(),
            ),
        )
    }
}
