/*
 * Mode 0 returns the result of a on canSave, or true when canSave or that result is null, and
 * other modes wrap the Map argument in e0_2.
 */
package ui.compose

import ui.compose.e0_2
import kotlin.jvm.internal.Lambda

internal class SaverRestoreFunction (private val canSave: t0.k_2?, private val mode: Int): Lambda<Any>(1), (Any) -> Any {
    public override fun invoke(it: Any): Any {
        return when (mode) {
            0 -> canSave?.a(it)?:true
            else -> e0_2(canSave, it as Map<*, *>)
        }

    }
}
