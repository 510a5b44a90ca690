/*
 * Draw lambda for a path-based progress indicator: it strokes a full track path, then a segment of
 * a second path in the progress colour. In modes 0 and 1 the segment grows from 0 to a percentage
 * read from a State; in mode 2 it is a moving window taken from an Animatable.
 */
package app.ui.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * progressSource is held as Any and cast by mode, so it must be a State for modes 0 and 1 and an
 * Animatable otherwise.
 */
class ProgressBarDrawer private constructor(
    val mode: Int,
    val strokeWidth: Dp,
    val trackColor: Color,
    val progressColor: Color,
    val progressSource: Any,
) : Function1<DrawScope, Unit> {

    /**
     * The mode passed here must be 0 or 1; any other value sends the State into the Animatable
     * cast, which throws.
     */
    constructor(strokeWidth: Dp, trackColor: Color, progressColor: Color, progress: State<*>, mode: Int) :
        this(mode, strokeWidth, trackColor, progressColor, progress)

    // Indeterminate variant: draws a quarter-length segment starting at the animated offset
    constructor(strokeWidth: Dp, trackColor: Color, offset: Animatable<*, *>, progressColor: Color) :
        this(2, strokeWidth, trackColor, progressColor, offset)

    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0, 1 -> with(drawScope) {
                // Track and progress paths are built separately (last argument true and false)
                // from the same size and stroke width in pixels.
                val trackPath = createProgressPath(size, strokeWidth.toPx(), true)
                val progressPath = createProgressPath(size, strokeWidth.toPx(), false)
                drawPath(trackPath, trackColor, style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round))
                drawPath(
                    trimPath(progressPath, 0.0f, ((progressSource as State<*>).value as Number).toFloat() / 100.0f),
                    progressColor,
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
            else -> with(drawScope) {
                val trackPath = createProgressPath(size, strokeWidth.toPx(), true)
                val progressPath = createProgressPath(size, strokeWidth.toPx(), false)
                drawPath(trackPath, trackColor, style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round))
                val offset = progressSource as Animatable<*, *>
                drawPath(
                    trimPath(progressPath, (offset.value as Number).toFloat(), (offset.value as Number).toFloat() + 0.25f),
                    progressColor,
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
        }
    }
}
