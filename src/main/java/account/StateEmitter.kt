package account

/**
 * Emits the policy's current value into the loading state.
 */
internal class StateEmitter(
    private val manager: AccountViewModel,
) {
    suspend operator fun invoke() {
        manager.loadingState.emit(manager.policy.hasMarketingOptIn())
    }
}
