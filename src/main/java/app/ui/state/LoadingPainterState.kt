/*
 * Acts as a Compose painter whose content follows a loading state. While it is remembered, a child
 * scope runs two coroutines. One reloads through the decoder whenever errorPainter or resolvedSize
 * changes; the other sets a zero size if none is known after a delay. Each draw reports its size
 * through updateSize, which feeds resolvedSize and so can start a new load. Forgetting or
 * abandoning the painter cancels both coroutines.
 */
package app.ui.state

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import gb.ImageSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class LoadingPainterState(
    internal val decoder: ImageSource,
    private val coroutineScope: CoroutineScope
) : Painter(), RememberObserver {

    fun getCurrentState() = currentState.value

    /**
     * Paint for the offscreen layer, created only on the first draw that has both filters set.
     */
    private val lazyCache = lazy(LazyThreadSafetyMode.NONE) { Paint() }
    private val currentPainter = mutableStateOf<Painter>(EmptyPainter)
    /**
     * A second ColorFilter, used alone when colorFilter is null or applied to the layer when both
     * are set.
     */
    private val placeholderPainter = mutableStateOf<ColorFilter?>(null)
    internal val errorPainter = mutableStateOf<Any?>(null)
    internal val resolvedSize = mutableStateOf<IntSize?>(null)
    /**
     * Last size written by updateSize, kept as the fallback for a side that arrives below 0.5.
     */
    private val sizeState = mutableStateOf(IntSize(0, 0))
    internal val stateObserver = mutableStateOf<StateObserver>(DefaultStateObserver)
    internal val currentState = mutableStateOf<State>(Empty)
    private val alpha = mutableStateOf(1f)
    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    private var scope: CoroutineScope? = null

    override fun onRemembered() {
        // Cancel any previous scope if it exists
        scope?.cancel()

        // Create a child scope of the given coroutine scope
        val context = coroutineScope.coroutineContext
        // The new Job's parent is the outer Job. Cancelling the outer scope stops these
        // coroutines, while cancelling this scope leaves the outer one running.
        val newScope = CoroutineScope(context + Job(context[Job]))
        scope = newScope

        newScope.launch {
            CombineStatesLambda(this@LoadingPainterState).transform(this)
        }

        newScope.launch {
            DelayedDefaultLambda(this@LoadingPainterState).invoke(this)
        }
    }

    override fun onAbandoned() {
        scope?.cancel()
        scope = null
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
    }

    /**
     * Returning true here and in applyColorFilter tells Compose that the painter applies the value
     * itself, which onDraw does.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = currentPainter.value.intrinsicSize

    override fun DrawScope.onDraw() {
        // Writes resolvedSize on every draw. mutableStateOf compares values structurally, so an
        // unchanged size does not restart the load.
        updateSize(size)

        val finalPlaceholderPainter = placeholderPainter.value
        if (colorFilter.value != null && finalPlaceholderPainter != null) {
            // Both filters are set: the layer gets one, the painter the other
            val canvas = drawContext.canvas
            lazyCache.value.colorFilter = finalPlaceholderPainter
            canvas.saveLayer(Rect(Offset.Zero, size), lazyCache.value)
            val drawSize = size
            val drawAlpha = alpha.value
            val drawColorFilter = colorFilter.value
            with(currentPainter.value) {
                draw(drawSize, drawAlpha, drawColorFilter)
            }
            canvas.restore()
        } else {
            val finalCurrentPainter = currentPainter.value
            val drawSize = size
            val drawAlpha = alpha.value
            val drawColorFilter = colorFilter.value ?: finalPlaceholderPainter
            with(finalCurrentPainter) {
                draw(drawSize, drawAlpha, drawColorFilter)
            }
        }
    }

    fun updateSize(size: Size) {
        // Each side falls back to the last known size, or to -1 when that is not usable either
        val width = if (size.width >= 0.5f) {
            size.width.roundToInt()
        } else if (sizeState.value.width > 0) {
            sizeState.value.width
        } else {
            -1
        }
        val height = if (size.height >= 0.5f) {
            size.height.roundToInt()
        } else if (sizeState.value.height > 0) {
            sizeState.value.height
        } else {
            -1
        }
        sizeState.value = IntSize(width, height)
        resolvedSize.value = IntSize(width, height)
    }
}
