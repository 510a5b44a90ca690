/*
 * Composable lambda that passes its six stored values to kotlin.jvm.internal.h_2.N, with bit 0 of
 * flags forced on. The changed argument is ignored.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer

class SizedComposableWrapper(
    private val modifier: w0.Modifier,
    private val spacerText: () -> Unit,
    private val refereeName: Float,
    private val senderName: Function3<*, *, *, *>,
    private val flags: Int,
    private val extraFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        kotlin.jvm.internal.h_2.N(modifier, spacerText, refereeName, senderName, composer, flags or 1, extraFlags)
    }
}
