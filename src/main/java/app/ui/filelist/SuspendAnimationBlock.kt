/*
 * Animates animatable toward 1 in a linear tween lasting durationMillis, repeated without end.
 */
package app.ui.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class SuspendAnimationBlock(
  val animatable: Animatable<Float, AnimationVector1D>,
  val durationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val animationSpec = tween<Float>(
      durationMillis = durationMillis,
      easing = LinearEasing
    )

    // In the default restart mode, each cycle jumps back to the starting value; the call suspends
    // until the coroutine is cancelled.
    animatable.animateTo(1f, infiniteRepeatable(animationSpec))
  }
}
