/*
 * Emits the navigator's fetched plan tier into screenState, skipping null.
 */
package account

internal class ConfigFetcher(
    private val manager: AccountViewModel,
) {
    suspend operator fun invoke() {
        manager.navigator.fetchPlanTier()?.let { manager.screenState.emit(it) }
    }
}
