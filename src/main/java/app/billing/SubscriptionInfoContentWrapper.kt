/*
 * Holds SubscriptionTitle's arguments so the title can be composed again with a new composer. The
 * p1 given to invoke is ignored, and the stored changed mask gets its lowest bit set, so 6 becomes
 * 7.
 */
package app.billing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SubscriptionInfoContentWrapper(
  private val modifier: Modifier?,
  private val titleText: String,
  private val subtitleText: String,
  private val highlighted: Boolean,
  private val accentColor: Long,
  private val changed: Int,
  private val defaults: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p0: Composer, p1: Int) {
    SubscriptionTitle(
      modifier = modifier,
      titleText = titleText,
      subtitleText = subtitleText,
      highlighted = highlighted,
      accentColor = accentColor,
      p1 = p0,
      p2 = changed or 1,
      p3 = defaults
    )
  }
}
