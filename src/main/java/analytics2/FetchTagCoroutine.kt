/*
 * Under the source's mutex, this gets the `r_2` cached in `g`, creating and storing it on first
 * use. It then sets the transfer tag to the current user. If `a` is null, it does nothing.
 */
package analytics2

import kotlinx.coroutines.sync.withLock
import vh.r_2

class FetchTagCoroutine(
    private val environment: FetchSource,
    private val holder: TrackerHolder,
) {

    suspend operator fun invoke() {
        environment.mutex.withLock {
            val tr: r_2 = xh.a_2.a?.let {
                it.g ?: r_2(it).also { r ->
                    it.g = r
                }
            } ?: return@withLock
            tr.i().i("TAG_TRANSFER_ANDROID", holder.sessionDependencies.value.getCurrentUser().value)
        }
    }
}
