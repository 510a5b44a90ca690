/*
 * Composable lambda that forwards its five stored values to com.bumptech.glide.d_2.l. It sets the
 * lowest bit of fileName first and leaves the changed argument unused.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer

class IconWrapperContent(
    private val contentDescriptionTextRes: w0.Modifier,
    private val iconSize: Int,
    private val addContentDescription: Long,
    private val fileName: Int,
    private val paramCount: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        com.bumptech.glide.d_2.l(contentDescriptionTextRes, iconSize, addContentDescription, composer, fileName or 1, paramCount)
    }
}
