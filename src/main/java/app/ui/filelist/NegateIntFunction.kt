/*
 * Truncates any Number to an Int and negates it, so 2.7 becomes -2.
 */
package app.ui.filelist

internal object NegateIntFunction : (Number) -> Int {

    override fun invoke(input: Number): Int {
        return -input.toInt()
    }
}
