/*
 * Composable lambda that sends action and its flags to one of three targets chosen by mode.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer

class ComposableSlot(
    val changedFlags: Int,
    val mode: Int,
    val action: Function0<Unit>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Mode 0 calls d_2.o, mode 1 calls d_2.u, and any other value falls through to e1_2.k.
        when (mode) {
            0 -> com.bumptech.glide.d_2.o(action, composer, (changedFlags or 1))
            1 -> com.bumptech.glide.d_2.u(action, composer, (changedFlags or 1))
            else -> e0.e1_2.k(action, composer, (changedFlags or 1))
        }
    }
}
