/*
 * A no-argument function object whose kind selects the action: kinds 0 and 1 run runAction and
 * yield Unit, kind 2 yields a Boolean, and any other kind returns the result of qp.g_2 called with
 * both stored values.
 */
package app.compose

import i0.n_2
import rp.a0_2

@Suppress("ConstructorParameterNaming")
internal class ComposeAction private constructor(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Boolean,
) : () -> Any? {

    constructor(arg0: Any?, arg1: Boolean, kind: Int) : this(
        kind,
        arg0,
        arg1
    )

    constructor(arg1: Boolean, arg0: n_2) : this(2,
        arg0,
        arg1)

    override fun invoke(): Any? {
        return when(kind) {
            0, 1 -> {
                runAction()
                Unit
            }
            @Suppress("KotlinConstantConditions")
            2 -> {
                // The flag short-circuits to true; otherwise e() must exceed 0.5, so 0.7 gives
                // true and exactly 0.5 gives false.
                arg1 || (arg0 as n_2).e() > 0.5f
            }

            else -> {
                qp.g_2(arg0 as a0_2, arg1)
            }
        }
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val callback = arg0 as BackPressedCallback
                callback.isEnabled = arg1
            }
            else -> {
                val c1 = arg0 as (Boolean) -> Unit
                // The callback receives the inverse of the stored flag.
                c1(!arg1)
            }
        }
    }

}
