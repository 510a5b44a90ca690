/*
 * Shared lambda instance that ignores each call and returns Unit.
 */
package app.ui.filelist

object NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
