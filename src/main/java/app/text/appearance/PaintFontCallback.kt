/*
 * Wraps another callback so that each retrieved typeface is first applied to the paint through the
 * appearance, then forwarded with the same synchronous flag. Failures pass through unchanged.
 */
package app.text.appearance

import android.graphics.Typeface
import android.text.TextPaint
import kotlin.jvm.internal.h_2

/**
 * Applies the newest typeface to a `TextPaint`, delegating
 * callbacks through.
 */
class PaintFontCallback(
    val appearance: TextAppearance,
    val paint: TextPaint,
    val callback: h_2
) : h_2(null) {
    override fun Y0(typeface: Typeface?, synchronous: Boolean) {
        appearance.applyTypefaceToPaint(paint, typeface)
        callback.Y0(typeface, synchronous)
    }

    override fun X0(reason: Int) {
        callback.X0(reason)
    }
}
