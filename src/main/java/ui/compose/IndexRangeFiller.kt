/*
 * For intervals whose k_2 has a key lambda, maps each key to its absolute index for positions
 * inside startIndex..endIndex.
 */
package ui.compose

import ui.compose.f_2
import ui.compose.k_2
import java.util.HashMap
import kotlin.jvm.internal.Lambda

internal class IndexRangeFiller(private val target: HashMap<Any, Int>, private val startIndex: Int, private val endIndex: Int) : Lambda<Unit>(1), (f_2) -> Unit {
    override fun invoke(interval: f_2) {
        val indexedInterval = interval.c as k_2
        if (indexedInterval.key != null) {
            val keyLambda =
                indexedInterval.key ?: throw IllegalArgumentException("Required value was null.")
            // With a = 10, b = 5 and range 12..20, positions 12..14 are stored under the keys of
            // offsets 2 to 4. An empty overlap stores nothing, and a repeated key keeps the later
            // index.
            val from = kotlin.math.max(startIndex, interval.a)
            val to = kotlin.math.min(endIndex, interval.a + interval.b - 1)
            for (index in from..to) {
                val offsetIndex = index - interval.a
                target[keyLambda(offsetIndex)] = index
            }
        }
    }
}
