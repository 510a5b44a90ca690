/*
 * Accepts any string, including an empty one, and discards it without effect.
 */
package app.ui.filelist

object StringConsumerNoOp : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
