/*
 * Captures every argument of one list-screen call and replays it when invoked. The nineteen stored
 * values, the composer and three masks are forwarded to d_2.x. The incoming changed argument is
 * ignored, and only the stored masks reach the callee.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.ServiceStatus
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The last three fields are masks captured alongside the call. Of these, only changedBits is
 * altered when the call is forwarded.
 */
internal class ListScreenContent(
    private val label: String,
    private val items: List<Any?>,
    private val secondaryItems: List<Any?>,
    private val modifier: Modifier,
    private val onSelect: (Boolean?) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val onConfirm: () -> Unit,
    private val itemContent: (Composer, Int) -> Unit,
    private val footerContent: (Composer, Int) -> Unit,
    private val columns: Int,
    private val onFilterChanged: (Boolean) -> Unit,
    private val status: ServiceStatus,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val isChecked: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val headerContent: (Composer, Int) -> Unit,
    private val onEdit: (Boolean) -> Unit,
    private val onSecondaryAction: (Boolean) -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val extraBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // `changedBits or 1` always sets bit 0, so 0 becomes 1 and 5 stays 5. defaultBits and
        // extraBits pass through unchanged.
        com.bumptech.glide.d_2.x(
            label,
            items,
            secondaryItems,
            modifier,
            onSelect,
            onDismiss,
            onConfirm,
            itemContent,
            footerContent,
            columns,
            onFilterChanged,
            status,
            isLoading,
            isEnabled,
            isChecked,
            onToggle,
            headerContent,
            onEdit,
            onSecondaryAction,
            composer,
            changedBits or 1,
            defaultBits,
            extraBits
        )
    }
}
