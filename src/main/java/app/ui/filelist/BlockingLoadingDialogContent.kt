/*
 * Renders the body of a blocking loading dialog: an indicator on top, then a centered title and
 * message, then either a cancel action or a bottom gap. The indicator is indeterminate while
 * progress is null and shows the value otherwise. The cancel action appears only when onCancel is
 * given. The last kind reuses the Material layout by calling this function again inside a surface.
 */
package app.ui.filelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ActionText
import app.ui.components.BodyText
import app.ui.components.HeadlineText
import app.ui.lambdas.ProgressIcon
import app.ui.theme.AppTheme
import app.ui.theme.secondaryText
import com.dorterel.transfer.R

/**
 * Content of the blocking loading dialog.
 * kind 0 uses the app's own text components, kind 1 the Material ones,
 * any other kind wraps kind 1 in a fixed-width surface.
 */
@Composable
fun BlockingLoadingDialogContent(
    title: String,
    message: String,
    progress: Float?,
    onCancel: (() -> Unit)?,
    progressIcon: ProgressIcon,
    kind: Int,
) {
    // Kinds 0 and 1 build the same column and differ only in their text and button components, and
    // only the else branch adds its own container.
    when (kind) {
        // Padding covers start, top and end only, so the bottom gap comes from the cancel row's
        // padding or the 14 dp spacer.
        0 -> Column(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // A null progress means the amount is unknown, so the animated indicator is shown;
                // otherwise the value goes to ProgressIndicator.
                if (progress == null) {
                    LoadingIndicator(icon = progressIcon)
                } else {
                    ProgressIndicator(progressIcon, progress)
                }
            }
            Spacer(Modifier.height(12.dp))
            HeadlineText(text = title, textAlign = TextAlign.Center)
            BodyText(
                text = message,
                modifier = Modifier.padding(top = 4.dp),
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
            )
            if (onCancel != null) {
                // clickable comes before fillMaxWidth and padding, so the tap area spans the full
                // width and includes the 12 dp padding around the label.
                ActionText(
                    text = stringResource(R.string.core_dialog_blocking_loading_cancel_button),
                    color = AppTheme.colors.accent,
                    modifier = Modifier.clickable { onCancel() }.fillMaxWidth().padding(12.dp),
                    textAlign = TextAlign.Center,
                )
            } else {
                // Keeps a bottom gap when there is no cancel action, so the dialog does not end
                // flush with the message.
                Spacer(Modifier.height(14.dp))
            }
        }

        1 -> Column(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                if (progress == null) {
                    LoadingIndicator(icon = progressIcon)
                } else {
                    ProgressIndicator(progressIcon, progress)
                }
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button,
            )
            Text(
                text = message,
                modifier = Modifier.padding(top = 4.dp),
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
            if (onCancel != null) {
                // Here the button supplies its own size and padding, unlike the full-width
                // clickable text of kind 0.
                TextButton(onClick = { onCancel() }) {
                    Text(stringResource(R.string.core_dialog_blocking_loading_cancel_button))
                }
            } else {
                Spacer(Modifier.height(14.dp))
            }
        }

        else -> Surface(modifier = Modifier.width(320.dp), shape = RoundedCornerShape(20)) {
            // The literal 1 ends the recursion, and the surface's corners are rounded by 20
            // percent of its size.
            BlockingLoadingDialogContent(title, message, progress, onCancel, progressIcon, 1)
        }
    }
}
