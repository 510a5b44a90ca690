/*
 * Wraps a PaywallActions owner as a no-argument callback: kind 0 runs its primary action, and
 * every other kind runs the secondary one. A null action is skipped.
 */
package app.billing

internal class ClickDispatcher(
    private val owner: PaywallActions,
    private val kind: Int,
) : Function0<Unit> {
    private fun dispatch() {
        when (kind) {
            0 -> owner.primaryAction?.invoke()
            1 -> owner.secondaryAction?.invoke()
            else -> owner.secondaryAction?.invoke()
        }
    }
    override fun invoke() = dispatch()
}
