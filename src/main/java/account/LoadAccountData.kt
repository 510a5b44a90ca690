/*
 * Posts the code 16 through the portal view model's eventPoster and returns its result.
 */
package account

class LoadAccountData(private val viewModel: PortalViewModel) {

    suspend fun run() = viewModel.eventPoster.post(16)
}
