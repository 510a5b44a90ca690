/*
 * Posts the code 3 through the portal view model's eventPoster and returns its result.
 */
package account

class LoadAccountDetails(private val viewModel: PortalViewModel) {

    suspend fun run() = viewModel.eventPoster.post(3)
}
