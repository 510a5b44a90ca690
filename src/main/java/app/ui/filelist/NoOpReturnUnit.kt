/*
 * Empty action: invoking it has no effect and returns Unit.
 */
package app.ui.filelist

object NoOpReturnUnit : () -> Unit {
    override fun invoke() = Unit
}
