/*
 * Calls the fragment's renderAuthState with the same composer and the stored flags with bit 1 set;
 * both mode branches do this, and the passed value is ignored.
 */
package app.webview

import app.state2.j_2

class RecomposeLambda(
    private val fragment: WebViewFragment,
    private val flags: Int,
    private val mode: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, value: Int) {
        when (mode) {
            0 -> fragment.renderAuthState(composer, flags or 1)
            else -> fragment.renderAuthState(composer, flags or 1)
        }
    }
}
