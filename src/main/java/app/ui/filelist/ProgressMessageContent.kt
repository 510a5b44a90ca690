/*
 * A composable lambda that renders a progress message from the stored title, progress, message,
 * icon and optional click handler when it is invoked with a composer. Kind 0 selects
 * ProgressMessage and any other kind selects ProgressMessageCompact. Both receive the stored
 * changedBits with bit 0 set, so for example 4 becomes 5, along with the stored defaultBits
 * unchanged.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import app.ui.progress.ProgressMessage
import app.ui.progress.ProgressMessageCompact
import app.ui.lambdas.ProgressIcon

class ProgressMessageContent(
    val kind: Int,
    val title: String,
    val progress: Float?,
    val message: String,
    val icon: ProgressIcon,
    val onClick: (() -> Unit)?,
    val changedBits: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            ProgressMessage(
                title,
                progress,
                message,
                icon,
                onClick,
                composer,
                changedBits or 1,
                defaultBits,
            )
            return
        }

        ProgressMessageCompact(
            title,
            progress,
            message,
            icon,
            onClick,
            composer,
            changedBits or 1,
            defaultBits,
        )
    }
}
