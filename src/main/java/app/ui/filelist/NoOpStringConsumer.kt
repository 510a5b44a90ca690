/*
 * Accepts any string, does nothing with it and returns Unit.
 */
package app.ui.filelist

internal object NoOpStringConsumer : (String) -> Unit {

    override fun invoke(it: String) {
        // No-op 
    }
}
