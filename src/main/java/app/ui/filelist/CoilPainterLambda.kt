/*
 * A single function class whose behavior is set by variant. Variants 0 and 1 cast the first
 * argument to the builder type and return it after applyPlaceholders. Any other variant casts the
 * arguments to a Composer and a number and calls d_2.h.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda: variants 0 and 1 configure an image request, any other variant restarts a composable.
 */
class CoilPainterLambda(
    val size: Int,
    val variant: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Both branches set v and x to size and clear w and y, so the result is the same for every
     * variant. The builder is changed in place and then returned.
     */
    fun applyPlaceholders(builder: a6.g_2): a6.g_2 {
        when (variant) {
            0 -> {
                builder.v = size
                builder.w = null
                builder.x = size
                builder.y = null
                return builder
            }

            else -> {
                builder.v = size
                builder.w = null
                builder.x = size
                builder.y = null
                return builder
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            0 -> {
                val state = p1 as a6.g_2
                (p2 as j2.i_2).a
                return applyPlaceholders(state)
            }

            1 -> {
                val state = p1 as a6.g_2
                (p2 as j2.i_2).a
                return applyPlaceholders(state)
            }

            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Here size is reused as the flags value with its lowest bit forced on: 4 becomes
                // 5, and 5 stays 5.
                d_2.h(composer, size or 1)
                return Unit
            }
        }
    }
}
