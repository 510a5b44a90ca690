/*
 * Discards every text layout result passed to it, doing nothing.
 */
package app.ui2

import androidx.compose.ui.text.TextLayoutResult

object TextResultCallback : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
    }
}
