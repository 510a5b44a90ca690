/*
 * A shared zero-argument action whose invoke does nothing.
 */
package app.ui.filelist

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() = Unit
}
