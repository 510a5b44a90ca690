/*
 * Function object forwarding each SalesEvent to the view model's handleEvent.
 */
package app.billing

internal class HandleEventReference(
    private val viewModel: SubscriptionViewModel
) : (SalesEvent) -> Unit {
    override fun invoke(p1: SalesEvent) { viewModel.handleEvent(p1) }
}
