/*
 * Measures text by laying out a single-style paragraph with no width bound, then rounding its
 * minimum intrinsic width and its height up to whole pixels.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

object TextSizeMeasurer {
    /**
     * A fixed ten-character sample string.
     */
    @JvmField
    val sampleText: String = "H".repeat(10)

    @JvmStatic
    fun measureText(style: TextStyle, density: Density, resolver: FontFamily.Resolver, text: String, maxLines: Int): IntSize {
        // Default constraints leave the width unbounded.
        val constraints = Constraints()
        val intrinsics = ParagraphIntrinsics(
            text = text,
            style = style,
            spanStyles = emptyList(),
            placeholders = emptyList(),
            density = density,
            fontFamilyResolver = resolver
        )
        // maxLines caps the height, and with ellipsis off the extra lines are simply cut.
        val paragraph = Paragraph(
            paragraphIntrinsics = intrinsics,
            constraints = constraints,
            maxLines = maxLines,
            ellipsis = false
        )
        // Rounding up means a width of 10.2 px becomes 11, so the result never falls short of the
        // laid-out text.
        return IntSize(paragraph.minIntrinsicWidth.ceilToIntPx(), paragraph.height.ceilToIntPx())
    }
}
