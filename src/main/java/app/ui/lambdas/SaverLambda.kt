/*
 * Implements thirty lambda bodies, one for each kind from 0 to 29, behind a single Function2 entry
 * point. The companion holds one shared instance per kind. invoke switches on kind: kinds 3 to 18
 * go to intrinsicSize, kinds 23 and 25 to 27 go to the composable invoke, and the rest cast their
 * arguments and build or read a value directly. No argument is type-checked first, so a wrong type
 * for a kind throws ClassCastException.
 */
package app.ui.lambdas

import app.ui2.a2_2
import kotlin.jvm.internal.Lambda
import app.ui.lambda.d2_2
import app.transfer.ui.b3_2

/**
 * Savers, intrinsic size measurements and other two-argument lambdas that share one class;
 * [kind] selects which body runs.
 */
class SaverLambda(val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reached only for kinds 3 to 18. Each kind calls one of four o1.m_2 members with size, and
     * kind 18 lands in the else branch and calls b.
     */
    fun intrinsicSize(measurable: o1.m_2, size: Int): Int {
        return when (kind) {
            3 -> measurable.b(size)
            4 -> measurable.T(size)
            5 -> measurable.T(size)
            6 -> measurable.b(size)
            7 -> measurable.W(size)
            8 -> measurable.T(size)
            9 -> measurable.N(size)
            10 -> measurable.b(size)
            11 -> measurable.b(size)
            12 -> measurable.T(size)
            13 -> measurable.T(size)
            14 -> measurable.b(size)
            15 -> measurable.W(size)
            16 -> measurable.T(size)
            17 -> measurable.N(size)
            else -> measurable.b(size)
        }
    }

    /**
     * Performs only the changed test used by ComposeLambda, with no body after it. Whether or not
     * U() is called, nothing else is emitted.
     */
    fun invoke(composer: k0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as k0.a0_2
            if (composerImpl.z()) {
                composerImpl.U()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Both arguments must be j2.i_2, since their a fields are read even though the values
            // are unused.
            0 -> {
                (p1 as j2.i_2).a
                (p2 as j2.i_2).a
                d2_2.a
                val threshold = com.bumptech.glide.c_2.c(1, 1)
                gg.b_2.w1(0.0f, j2.i_2(threshold), 3)
            }
            1 -> (p2 as b3_2).f()
            2 -> {
                // p1 is the size as a Number and p2 the layout direction. Both are passed to S.a,
                // with a leading 0.
                val size = (p1 as Number).toInt()
                val layoutDirection = p2 as j2.j_2
                tp.c_2.S.a(0, size, layoutDirection)
            }
            in 3..18 -> intrinsicSize(p1 as o1.m_2, (p2 as Number).toInt())
            19 -> {
                val position = (p2 as y.n0_2).a
                // Kinds 19 and 21 mirror each other with y and z types. Each passes the state's
                // stored .a and the result of position.a() to G0.
                e0.e1_2.G0((position.b.value as y.c_2).a, position.a())
            }
            20 -> z.e_2(1)
            21 -> {
                val position = (p2 as z.n0_2).a
                e0.e1_2.G0((position.b.value as z.f_2).a, position.a())
            }
            22 -> {
                val states = (p2 as a0.e0_2).b()
                // An empty list maps to null, so callers get null rather than an empty list. Any
                // non-empty list is returned as it is.
                if (states.isEmpty()) null else states
            }
            23, 25, 26, 27 -> {
                // These kinds treat p1 as the composer and p2 as the changed bits, then return
                // Unit.
                invoke(p1 as k0.j_2, (p2 as Number).toInt())
                Unit
            }
            24 -> {
                val scrollerPosition = p2 as a2_2
                // The second value is true only when the stored orientation is Vertical; any other
                // orientation gives false.
                e0.e1_2.G0(scrollerPosition.b(), (scrollerPosition.e.value as v.b1_2) == v.b1_2.Vertical)
            }
            28 -> (p2 as g0.i1_2).a.e() as g0.j1_2
            else -> (p1 as j2.b_2).w(56)
        }
    }

    /**
     * One instance per kind, with the constant's number equal to the kind it selects in invoke.
     * Kinds above 29 would reach the final else branch of invoke.
     */
    companion object {
        @JvmField val SIZE_ANIMATION_SPEC = SaverLambda(0)
        @JvmField val VALUE_SAVER = SaverLambda(1)
        @JvmField val START_ALIGNMENT = SaverLambda(2)
        @JvmField val INTRINSIC_SIZE_3 = SaverLambda(3)
        @JvmField val INTRINSIC_SIZE_4 = SaverLambda(4)
        @JvmField val INTRINSIC_SIZE_5 = SaverLambda(5)
        @JvmField val INTRINSIC_SIZE_6 = SaverLambda(6)
        @JvmField val INTRINSIC_SIZE_7 = SaverLambda(7)
        @JvmField val INTRINSIC_SIZE_8 = SaverLambda(8)
        @JvmField val INTRINSIC_SIZE_9 = SaverLambda(9)
        @JvmField val INTRINSIC_SIZE_10 = SaverLambda(10)
        @JvmField val INTRINSIC_SIZE_11 = SaverLambda(11)
        @JvmField val INTRINSIC_SIZE_12 = SaverLambda(12)
        @JvmField val INTRINSIC_SIZE_13 = SaverLambda(13)
        @JvmField val INTRINSIC_SIZE_14 = SaverLambda(14)
        @JvmField val INTRINSIC_SIZE_15 = SaverLambda(15)
        @JvmField val INTRINSIC_SIZE_16 = SaverLambda(16)
        @JvmField val INTRINSIC_SIZE_17 = SaverLambda(17)
        @JvmField val INTRINSIC_SIZE_18 = SaverLambda(18)
        @JvmField val LIST_STATE_SAVER = SaverLambda(19)
        @JvmField val SINGLE_SPAN = SaverLambda(20)
        @JvmField val GRID_STATE_SAVER = SaverLambda(21)
        @JvmField val STATE_MAP_SAVER = SaverLambda(22)
        @JvmField val EMPTY_CONTENT_23 = SaverLambda(23)
        @JvmField val SCROLLER_POSITION_SAVER = SaverLambda(24)
        @JvmField val EMPTY_CONTENT_25 = SaverLambda(25)
        @JvmField val EMPTY_CONTENT_26 = SaverLambda(26)
        @JvmField val EMPTY_CONTENT_27 = SaverLambda(27)
        @JvmField val CURRENT_VALUE_SAVER = SaverLambda(28)
        @JvmField val DEFAULT_THRESHOLD = SaverLambda(29)
    }
}
