/*
 * Posts the code 14 through the portal view model's eventPoster and returns its result.
 */
package account

class LoadAccountSettings(private val viewModel: PortalViewModel) {

    suspend fun run() = viewModel.eventPoster.post(14)
}
