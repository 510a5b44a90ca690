/*
 * Stores a modifier, two resource ids, an enabled flag and an optional click action. On invoke it
 * passes them with the composer to h_2.Q, setting the lowest bit of changedFlags.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2

class ForwardingComposable(
  val modifier: Modifier?,
  val titleResId: Int,
  val subtitleResId: Int,
  val enabled: Boolean,
  val onClick: (() -> Unit)?,
  val changedFlags: Int,
  val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    h_2.Q(modifier, titleResId, subtitleResId, enabled, onClick, p1, changedFlags or 1, defaultFlags)
  }
}
