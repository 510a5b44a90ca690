/*
 * Clips content to a full-width shape whose top edge is an upward-bulging half-oval, with straight
 * sides and a flat bottom, built as a Compose path and wrapped in a generic outline.
 */
package app.billing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ArcBottomShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ) = Path().apply {
        reset()
        lineTo(0f, size.height)
        lineTo(size.width, size.height)

        val arcRect = Rect(
            Offset(
                0f,
                size.height / 10.5f
            ),
            Size(
                size.width,
                size.height / 3.5f
            )
        )

        // Angle 0 is the oval's right edge, and a sweep of -180° traces its upper half; for height
        // 105, the oval spans y 10 to 40, so the arc peaks at y 10.
        arcTo(arcRect, 0f, -180f, false)
        lineTo(0f, 0f)
        close()
    }.let { Outline.Generic(it) }
}
