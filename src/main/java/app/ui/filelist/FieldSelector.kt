/*
 * Maps a fl.DebugOption to its A field, returned unchanged as an untyped value.
 */
package app.ui.filelist

object FieldSelector : (fl.DebugOption) -> Any? {
    override fun invoke(it: fl.DebugOption): Any? {
        return it.A
    }
}
