/*
 * Supplies fixed default values on demand: each instance carries an index, and invoke maps that
 * index to a value. Some indices return shared objects or constants, others build a new object on
 * every call, and many return null. The companion object holds one ready instance for each index
 * from 0 to 28.
 */
package app.compose

import android.graphics.PathMeasure
import android.os.Looper
import androidx.compose.runtime.DefaultChoreographerFrameClock
import androidx.compose.runtime.SdkStubsFallbackFrameClock
import androidx.compose.ui.graphics.AndroidPathMeasure
import b1.r_2
import d0.g_2
import f0.f0_2
import app.transfer.a0_2
import app.transfer.f4_2
import app.transfer.m0_2
import app.transfer.x7_2
import u.n2_2
import u.s0_2
import x.h0

@Suppress("CyclomaticComplexMethod", "LongMethod")
@SuppressWarnings("LongMethod")
class DefaultProviders : () -> Any? {

    companion object {
        val MISSING = DefaultProviders(7)
        val UNSET = DefaultProviders(8)
        val DEFAULT_PALETTE = DefaultProviders(10)
        val FLOAT_ONE = DefaultProviders(11)
        val DEFAULT_COLOR = DefaultProviders(12)
        val ZERO_VALUE = DefaultProviders(13)
        val STATIC_INSTANCE = DefaultProviders(14)
        val TRUE_VALUE = DefaultProviders(15)
        val DEFAULT_TYPOGRAPHY = DefaultProviders(19)
        val STATIC_DEFAULT = DefaultProviders(20)
        val FRAME_CLOCK = DefaultProviders(21)
        val NIL = DefaultProviders(23)
        val UNIT_VALUE = DefaultProviders(25)
        val UNDEFINED = DefaultProviders(26)
        val EMPTY = DefaultProviders(27)
        val NULL_VALUE = DefaultProviders(28)


        val NONE = DefaultProviders(0)
        val NOTHING = DefaultProviders(1)
        val ABSENT = DefaultProviders(2)
        val BLANK = DefaultProviders(16)
        val VOID = DefaultProviders(22)
        val SINGLETON = DefaultProviders(3)
        val DEFAULT_INSTANCE = DefaultProviders(4)
        val FALSE_VALUE = DefaultProviders(5)
        val DEFAULT_CONTAINER = DefaultProviders(6)
        val PATH_MEASURE = DefaultProviders(24)
        val DEFAULT_TEXT_STYLE = DefaultProviders(18)
        val DEFAULT_SHAPES = DefaultProviders(17)
        val STATIC_VALUE = DefaultProviders(9)
    }

    private val index: Int
    constructor(index: Int) {
        this.index = index
    }

    override fun invoke(): Any? {
        return when(index) {
            // Indices 0, 1, 2, 7, 8, 16, 22, 23 and 26 to 28 all return null, so their companion
            // instances differ only by identity.
            0 -> null
            1 -> null
            2 -> null
            3 -> s0_2.a
            4 -> n2_2()
            5 -> false
            6 -> h0()
            7 -> null
            8 -> null
            9 -> f0_2.b
            10 -> a0_2.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
            11 -> 1.0f
            12 -> r_2(r_2.b)
            13 -> j2.d_2(0)
            14 -> m0_2.a
            15 -> true
            16 -> null
            17 -> f4_2(g_2.a(4f), g_2.a(4f),
                g_2.a(0)
            )
            18 -> w1.a0_2.d
            19 -> x7_2(null, null, null, null, null, null, null, null, null, null, null, null, 16383)
            20 -> j0.d_2.a
            // The choreographer-based clock is used when a main looper is available, and the stub
            // fallback clock when getMainLooper returns null.
            21 -> {
                val l: Looper? = Looper.getMainLooper()
                if(l != null) {
                    DefaultChoreographerFrameClock
                } else { SdkStubsFallbackFrameClock }
            }
            22 -> null
            23 -> null
            // Nothing is cached, so every call builds a new PathMeasure.
            24 -> AndroidPathMeasure(PathMeasure())
            25 -> Unit
            26 -> null
            27 -> null
            28 -> null
            else -> q1.f0_2(2, true)
        }
    }
}
