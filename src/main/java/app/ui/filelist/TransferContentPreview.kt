/*
 * A composable lambda that picks one preview by kind. Kinds 0 and 1 and any kind other than 2
 * delegate to ComponentPreview, FileListPreview or ContentPreview, passing the stored flags with
 * bit 0 set. Kind 2 instead draws an image at the bottom start of a full-width column that is 110
 * dp tall and padded by 20 dp.
 */
package app.ui.filelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ComponentPreview
import com.dorterel.transfer.R

class TransferContentPreview(
    val kind: Int,
    val modifier: Modifier,
    // For kind 2 this holds the drawable resource of the preview image.
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComponentPreview(
                modifier,
                composer,
                changedBits or 1,
                defaultBits,
            )

            1 -> FileListPreview(
                modifier,
                composer,
                changedBits or 1,
                defaultBits,
            )

            2 -> {
                // The mask is applied before the comparison. With changed 2 the result is 2, so
                // drawing is skipped if the composer is skipping. With changed 3 the result is 3,
                // so the image is drawn.
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Column(
                        modifier = modifier.height(110.dp).fillMaxWidth().padding(20.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Image(
                            painter = painterResource(changedBits),
                            contentDescription = stringResource(R.string.core_accessibility_transfer_content_preview_content_description),
                        )
                    }
                }
            }

            else -> ContentPreview(
                modifier,
                composer,
                changedBits or 1,
                defaultBits,
            )
        }
    }
}
