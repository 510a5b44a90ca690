/*
 * Another callback that does nothing, declared with the type () -> Unit.
 */
package app.ui.filelist

internal val emptyCallback: () -> Unit = object : Function0<Unit> {
    override fun invoke() {
    }
}
