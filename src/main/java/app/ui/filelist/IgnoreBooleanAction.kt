/*
 * A Boolean callback that does nothing with its argument.
 */
package app.ui.filelist

object IgnoreBooleanAction : (Boolean) -> Unit {

    override fun invoke(next: Boolean) {
    }
}
