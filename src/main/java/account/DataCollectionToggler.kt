/*
 * Stores the given flag as the data-collection setting in the source's store.
 */
package account

internal class DataCollectionToggler(
    private val source: FetchSource,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        source.store.setDataCollectionEnabled(enabled)
    }
}
