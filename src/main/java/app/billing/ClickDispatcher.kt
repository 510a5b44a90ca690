package app.billing

internal class ClickDispatcher(
    private val owner: PaywallActions,
    private val kind: Int,
) : Function0<Unit> {
    private fun dispatch() {
        when (kind) {
            0 -> owner.primary()
            1 -> owner.secondary?.invoke()
            else -> owner.secondary?.invoke()
        }
    }
    override fun invoke() = dispatch()
}
