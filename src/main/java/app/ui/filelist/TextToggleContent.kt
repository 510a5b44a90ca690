/*
 * Composable lambda that picks a renderer by mode. Mode 0 calls d_2.j and any other value calls
 * d_2.k. Both receive enabled, matchEnded and flags with bit 0 set, while changed goes unused.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer

class TextToggleContent(
    private val flags: Int,
    private val mode: Int,
    private val enabled: String,
    private val matchEnded: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                com.bumptech.glide.d_2.j(enabled, matchEnded, composer, flags or 1)
            }
            else -> {
                com.bumptech.glide.d_2.k(enabled, matchEnded, composer, flags or 1)
            }
        }
    }
}
