/*
 * Shared no-argument callback whose invoke does nothing and returns Unit.
 */
package app.ui.filelist

internal val unit = object : Function0<Unit> {
    override fun invoke() {
    }
}
