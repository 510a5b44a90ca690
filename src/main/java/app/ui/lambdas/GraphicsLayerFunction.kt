/*
 * Single-argument callbacks over a captured state. Modes 0, 1 and 8 or more write the state's
 * number into float fields of a b1.e0_2, while modes 2, 3 and 6 call a function held in the state.
 * Mode 4 registers a getter on a semantics receiver, mode 5 maps a float through the stored
 * function, and mode 7 returns c.c_2(state, 9).
 */
package app.ui.lambdas

import k0.w2_2
import kotlin.jvm.internal.Lambda
import t.s1_2
import u.b2_2
import u.e2_2

// Single-argument lambdas reading a captured state; [mode] selects the behaviour.
class GraphicsLayerFunction(
    @JvmField val state: w2_2<*>,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun applyGraphicsLayer(e0: b1.e0_2) {
        when (mode) {
            // Modes 0 and 1 set only C. Any other mode that reaches here sets both A and B to the
            // state's value.
            0 -> e0.C = (state.value as Number).toFloat()
            1 -> {
                val spec: s1_2 = s0_2.a
                e0.C = (state.value as Number).toFloat()
            }
            else -> {
                e0.A = (state.value as Number).toFloat()
                e0.B = (state.value as Number).toFloat()
            }
        }
    }

    fun invokeWithOffset(j: Long) {
        when (mode) {
            // In modes 2 and 3 a null state value does nothing. Mode 6 rewraps j as an a1.c_2 for
            // the stored Function1.
            2, 3 -> (state.value as Function0<*>?)?.invoke()
            else -> (state.value as Function1<Any?, Any?>).invoke(a1.c_2(j))
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0, 1 -> applyGraphicsLayer(p1 as b1.e0_2)
            2, 3 -> invokeWithOffset((p1 as a1.c_2).a)
            4 -> {
                val semantics = p1 as u1.s_2
                val key = e2_2.a
                val getter = b2_2(state, 0)
                (semantics as u1.h_2).o(key, getter)
            }
            5 -> {
                val floatValue = (p1 as Number).toFloat()
                return (state.value as Function1<Any?, Any?>).invoke(floatValue) as Float
            }
            6 -> invokeWithOffset((p1 as a1.c_2).a)
            7 -> {
                p1 as k0.s0_2
                return c.c_2(state, 9)
            }
            else -> applyGraphicsLayer(p1 as b1.e0_2)
        }
        return Unit
    }
}
