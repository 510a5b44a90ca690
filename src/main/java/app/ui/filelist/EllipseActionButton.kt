/*
 * Composable lambda with two modes: mode 0 draws a padded snackbar for the SnackbarData receiver,
 * and any other mode draws a small plus icon.
 */
package app.ui.filelist

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorterel.transfer.R
import app.transfer.z4_2
import theme.AppColors

class EllipseActionButton(
    val changedFlags: Int,
    val mode: Int,
    val action: Function0<Unit>,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The receiver must be a SnackbarData in this mode; any other type throws
                // ClassCastException.
                val data = receiver as SnackbarData
                val backgroundColor: Long = AppColors.snackbarBackground(com.bumptech.glide.e_2.g0(composer))
                val padding = 12f
                // Content and action slots are wrapped through e_2.x with fixed keys; the snackbar
                // colour comes from AppColors.snackbarBackground.
                z4_2.a(
                    gf.n0_2.R(Modifier, padding, padding),
                    com.bumptech.glide.e_2.x(composer, -1785974585, u.t_2(data, action, changedFlags, 22)),
                    false, null, backgroundColor, 0L, 0.0f,
                    com.bumptech.glide.e_2.x(composer, 1692828929, x.j1_2(data, 11)),
                    composer, 12582960, 108
                )
            }
            else -> {
                // Skips the whole body when the changed bits equal 16 and the composer is
                // skipping.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val size = x.k1_2.j(Modifier, 18f)
                composer.startReplaceableGroup(1157296644)
                val invalid = composer.changed(action)
                // The semantics lambda is cached in the composer and rebuilt only on the first
                // composition (the slot holds Composer.Empty) or when action changes.
                var semantics = composer.rememberedValue()
                if (invalid || semantics == Composer.Empty) {
                    semantics = f0.b0_2(action, 2)
                    composer.updateRememberedValue(semantics)
                }
                composer.endReplaceableGroup()
                // The cast is unchecked, so a different remembered value type would only fail
                // later where the lambda is invoked.
                val modifier = gf.n0_2.b0(size, false, semantics as Function1<*, *>)
                e0.e1_2.h(
                    j1.c_2.A0(R.drawable.ic_small_plus, composer),
                    com.bumptech.glide.d_2.b1(R.string.core_accessibility_plus_button_content_description, composer),
                    modifier, null, null, 0.0f, null, composer, 8, 120
                )
            }
        }
    }
}
