/*
 * Draws with the brush in one of three ways, checked in order. fullCover wins. Otherwise, when
 * a1.a_2.b(color) is below sizeThreshold, the draw is confined to a rectangle inset by strokeWidth
 * on every side. Otherwise it uses offset, size, colorFilter and a color derived from
 * sizeThreshold. h.b() runs before any case.
 */
package app.transfer.ui

import kotlin.jvm.internal.Lambda

class ContentBorderDrawer(
    val fullCover: Boolean,
    val brush: b1.n_2,
    val color: Long,
    val sizeThreshold: Float,
    val strokeWidth: Float,
    val offset: Long,
    val size: Long,
    val colorFilter: d1.j_2?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val h = scope as q1.h0
        h.b()
        when {
            fullCover -> d1.e_2.l(h, brush, 0L, 0L, color, null, 246)

            a1.a_2.b(color) < sizeThreshold -> {
                val inset = strokeWidth
                val availPx = a1.f_2.d(h.e())
                val availPy = a1.f_2.b(h.e())
                // With extents 100 by 60 and strokeWidth 4, the rectangle runs from (4, 4) to (96,
                // 56).
                val insetRight = availPx - inset
                val insetBottom = availPy - inset
                val brushP = brush
                val colorP = color

                val innerBorder = h.A.B
                // Saved before clipping so that c can put these fields back once the inset draw is
                // done.
                val originalDrawBehindFields = innerBorder.b()
                // Clip to the inset area, draw, then restore the canvas and size
                innerBorder.a().l()
                innerBorder.a.a(
                    inset,
                    inset,
                    insetRight,
                    insetBottom,
                    0
                )
                d1.e_2.l(h, brushP, 0L, 0L, colorP, null, 246)
                innerBorder.a().k()

                innerBorder.c(originalDrawBehindFields)
            }

            else -> d1.e_2.l(
                h, brush, offset, size,
                com.bumptech.glide.d_2.Z0(sizeThreshold, color),
                colorFilter, 208
            )
        }
        return Unit
    }
}
