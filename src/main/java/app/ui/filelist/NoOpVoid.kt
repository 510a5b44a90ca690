/*
 * Does nothing on invoke, serving where any () -> Unit is required.
 */
package app.ui.filelist

object NoOpVoid : () -> Unit {
    override fun invoke() = Unit
}
