package app.ui.lambdas

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambdas that share one class; [kind] selects which body runs and [index]
 * is the size, offset or element index that body works with.
 */
class IntrinsicSizeFunction(
    val index: Int,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 4 to 7 repeat the b, T, W, N order of kinds 0 to 3; kind 7 reaches N through else.
     */
    fun intrinsicSize(measurable: o1.m_2): Int {
        return when (kind) {
            0 -> measurable.b(index)
            1 -> measurable.T(index)
            2 -> measurable.W(index)
            3 -> measurable.N(index)
            4 -> measurable.b(index)
            5 -> measurable.T(index)
            6 -> measurable.W(index)
            else -> measurable.N(index)
        }
    }

    override fun invoke(p1: Any?): Any? {
        // Any kind above 8 always throws IndexOutOfBoundsException naming index.
        return when (kind) {
            in 0..7 -> intrinsicSize(p1 as o1.m_2)
            // a of 10 with index 3 gives 7.
            8 -> (p1 as z.i0_2).a - index
            else -> throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
        }
    }
}
