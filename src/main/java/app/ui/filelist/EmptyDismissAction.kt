/*
 * Singleton no-op callback that does nothing and returns Unit.
 */
package app.ui.filelist

object EmptyDismissAction : Function0<Unit> {
    override fun invoke(): Unit {
        return Unit
    }
}
