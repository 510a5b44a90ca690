/*
 * Callback that does nothing when invoked, filling a () -> Unit slot.
 */
package app.ui.filelist

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
