/*
 * Posts the code 13 through the portal view model's eventPoster and returns its result.
 */
package account

class LoadAccountFeatures(private val viewModel: PortalViewModel) {

    suspend fun run() = viewModel.eventPoster.post(13)
}
