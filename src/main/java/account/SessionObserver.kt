package account

/**
 * Cancels the pending config job and collects the cache store's updates.
 */
internal class SessionObserver(
    private val manager: AccountViewModel,
) {
    suspend operator fun invoke() {
        manager.pollConfig.job?.cancel()
        val eventFlow = manager.cacheStore.observeChanges()
        eventFlow.collect(SessionCollector(manager))
    }
}
