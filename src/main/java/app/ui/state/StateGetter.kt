/*
 * Reads errorPainter when arrayOfType is 0, or resolvedSize for any other type, from a
 * LoadingPainterState.
 */
package app.ui.state

internal class StateGetter(
    private val arrayOfType: Int,
    private val value: LoadingPainterState
) : () -> Any? {
    override fun invoke(): Any? {
        return if (arrayOfType == 0) {
            value.errorPainter.value
        } else {
            value.resolvedSize.value
        }
    }
}
