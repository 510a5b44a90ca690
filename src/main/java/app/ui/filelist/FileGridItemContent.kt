/*
 * Renders the grid cell at index p2 of items and fades it out before its removal callback runs.
 * Two remembered states survive recomposition: state switches the target alpha from 1 to 0, and
 * dismissState holds the action to fire once that fade ends. d_2.G receives the item, the flags, a
 * modifier with the animated alpha, placement animation and a 200 dp height, and the callbacks;
 * its trailing lambda starts the removal.
 */
package app.ui.filelist

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Grid cell for one file of the list.
 */
class FileGridItemContent(
  val items: List<TransferFileUIModel>,
  val isReadOnly: Boolean,
  val isSelectable: Boolean,
  val onSelect: (TransferFileUIModel) -> Unit,
  val onLongPress: () -> Unit,
  val onDismiss: () -> Unit,
  val onItemToggle: (TransferFileUIModel) -> Unit,
  changed: Int,
  val stateFlags: Int
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int) {
        // p2 is the cell index; an index outside items throws.
        val item = items[p2]

        // Action to run once the fade-out has finished
        val dismissState = remember { mutableStateOf<(() -> Unit)?>(null) }
        val state = remember { mutableStateOf(UiState.IDLE) }
        // Each finished animation calls whatever action is stored, so onItemToggle runs only after
        // the 150 ms fade to 0 completes, not when the removal is requested.
        val alpha by animateFloatAsState(
            targetValue = if (state.value == UiState.REMOVED) 0f else 1f,
            animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing),
            finishedListener = { dismissState.value?.invoke() }
        )

        d_2.G(
            item,
            isSelectable,
            !isReadOnly,
            with(p1) {
                Modifier
                    .graphicsLayer {
                        this.alpha = alpha
                    }
                    .animateItemPlacement(
                        animationSpec = tween(250, easing = LinearOutSlowInEasing)
                    )
                    .height(200.dp)
            },
            onSelect,
            onLongPress,
            onDismiss
        ) { file: TransferFileUIModel ->
            dismissState.value = { onItemToggle(file) }
            state.value = UiState.REMOVED
        }
    }
}
