package app.ui.state

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedDefaultLambda(private val value: LoadingPainterState) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (value.resolvedSize.value != null) {
            return
        }

        // Falls back to the last known size when no draw has reported one in time
        delay(32L)
        if (value.resolvedSize.value == null) {
            value.updateSize(Size.Zero)
        }
    }
}
