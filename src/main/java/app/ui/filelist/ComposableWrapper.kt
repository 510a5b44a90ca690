/*
 * Keeps a modifier, a text and two flag words and, when called with a composer, passes them to one
 * of three h_2 functions chosen by variant.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2

/**
 * Calls one of three composables, chosen by [variant], with the stored arguments.
 */
class ComposableWrapper(
  val modifier: Modifier?,
  val text: String?,
  val changedFlags: Int,
  val defaultFlags: Int,
  val variant: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

  /**
   * Takes text before modifier, unlike the primary constructor, and always sets variant to 1.
   */
  constructor(
    text: String?,
    modifier: Modifier?,
    changedFlags: Int,
    defaultFlags: Int,
  ) : this(modifier, text, changedFlags, defaultFlags, 1)

  override fun invoke(
    p1: Composer?,
    p2: Int,
  ) {
    // Each branch sets the lowest bit of changedFlags, and p2 is ignored; any variant other than 0
    // or 1 goes to h_2.O.
    when (variant) {
      0 -> h_2.S(changedFlags or 1, defaultFlags, p1, modifier, text)
      1 -> h_2.T(changedFlags or 1, defaultFlags, p1, modifier, text)
      else -> h_2.O(changedFlags or 1, defaultFlags, p1, modifier, text)
    }
  }
}
