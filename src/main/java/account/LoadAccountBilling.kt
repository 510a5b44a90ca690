/*
 * Posts the code 15 through the portal view model's eventPoster and returns its result.
 */
package account

class LoadAccountBilling(private val viewModel: PortalViewModel) {

    suspend fun run() = viewModel.eventPoster.post(15)
}
