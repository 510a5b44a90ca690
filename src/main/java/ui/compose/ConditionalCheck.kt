/*
 * Answers a by passing the current A of state and the fixed slot to source.c.
 */
package ui.compose

import ui.compose.j_2
import o1.e_2

internal class ConditionalCheck (private val source: j_2, private val state: kotlin.jvm.internal.u_2<y.i_2>, private val slot: Int) : e_2{
    override fun a(): Boolean = source.c(state.A, slot)
}
