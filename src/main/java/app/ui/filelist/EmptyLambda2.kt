/*
 * Shared no-argument function that does nothing and returns Unit, usable as a default callback.
 */
package app.ui.filelist

import kotlin.jvm.internal.Lambda

object EmptyLambda2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
