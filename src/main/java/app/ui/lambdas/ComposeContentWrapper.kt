/*
 * Calls one of eleven composable functions, picked by mode, with the four captured arguments, the
 * composer and defaultFlags. The two secondary constructors place a Modifier into the second slot,
 * which is where most modes read it. The Function2 invoke casts its arguments and hands them to
 * the typed invoke, which never reads its changed argument.
 */
package app.ui.lambdas

import app.transfer.f4_2
import app.transfer.k2_2
import app.transfer.x7_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

// Re-invokes a composable with its captured arguments; [mode] selects which composable is called.
class ComposeContentWrapper(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Used for mode 3. scope goes to first, modifier to second and state to third, matching the
     * casts in that branch.
     */
    constructor(
        scope: t.s0_2,
        state: k0.g1_2,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(scope, modifier, state, content, changedFlags, defaultFlags, 3)

    /**
     * modifier is declared first here but stored in second. A call whose first argument is typed
     * Modifier and whose fourth is a Function therefore resolves to this overload, and the two
     * leading values swap places.
     */
    constructor(
        modifier: Modifier,
        first: Any?,
        third: Any?,
        block: Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        mode: Int,
    ) : this(first, modifier, third, block, changedFlags, defaultFlags, mode)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Every branch sets bit 0 of changedFlags. Modes 1 to 5 also pass the result through
        // e_2.H0, while mode 0, modes 6 to 9 and the last case pass it unchanged. For changedFlags
        // = 6, every branch starts from 7.
        when (mode) {
            0 -> e0.e1_2.f(first, second as Modifier, third as t.b0_2, fourth as Function3<Any?, Any?, Any?, Unit>, composer, changedFlags or 1, defaultFlags)
            1 -> gg.b_2.i(first as a0.n_2, second as Modifier, third as a0.v_2, fourth as Function2<Any?, Any?, Unit>, composer, com.bumptech.glide.e_2.H0(changedFlags or 1), defaultFlags)
            2 -> ae.a_2.k(first as g0.z_2, second as x7_2, third as f4_2, fourth as Function2<Any?, Any?, Unit>, composer, com.bumptech.glide.e_2.H0(changedFlags or 1), defaultFlags)
            3 -> k2_2.a(first as t.s0_2, third as k0.g1_2, second as Modifier, fourth as Function3<Any?, Any?, Any?, Unit>, composer, com.bumptech.glide.e_2.H0(changedFlags or 1), defaultFlags)
            4 -> l2.o_2.a(first as l2.x_2, second as Function0<Unit>, third as l2.y_2, fourth as Function2<Any?, Any?, Unit>, composer, com.bumptech.glide.e_2.H0(changedFlags or 1), defaultFlags)
            5 -> gg.b_2.n(first as Function2<Any?, Any?, Unit>, second as Modifier, third as Function2<Any?, Any?, Unit>, fourth as Function3<Any?, Any?, Any?, Unit>, composer, com.bumptech.glide.e_2.H0(changedFlags or 1), defaultFlags)
            // For modes 6, 7, 8 and the last case, the Modifier taken from second is passed first,
            // and first moves to the second argument.
            6 -> ko.a_2.b(second as Modifier, first as List<*>, third as Function1<Any?, Unit>, fourth as Function1<Any?, Unit>, composer, changedFlags or 1, defaultFlags)
            7 -> j1.c_2.l(second as Modifier, first as String, third as String, fourth as Function1<Any?, Unit>, composer, changedFlags or 1, defaultFlags)
            8 -> of.q_2.b(second as Modifier, first as List<*>, third as String, fourth as Function1<Any?, Unit>, composer, changedFlags or 1, defaultFlags)
            9 -> il.a1_2.k(first as Function0<Unit>, second as String, third as String, fourth as String, composer, changedFlags or 1, defaultFlags)
            else -> kotlin.jvm.internal.h_2.F(second as Modifier, first as Function0<Unit>, third as Function0<Unit>, fourth as Function2<Any?, Any?, Unit>, composer, changedFlags or 1, defaultFlags)
        }
    }
}
