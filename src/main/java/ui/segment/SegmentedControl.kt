/*
 * Draws a segmented control from three stacked layers: a highlight behind the selected segment,
 * thin dividers between segments, and a row of equal-width labels. SegmentedControl refreshes a
 * remembered SegmentState from its arguments on each composition, and the highlight, dividers,
 * labels and gesture code all read or write that shared state. The layout sizes everything from
 * the labels row and slides the highlight by an animated selected index. awaitSelection is the
 * release check used by the press handling.
 */
package ui.segment

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import theme.segmentBackground
import theme.segmentHighlight
import kotlin.math.roundToInt

val segmentPadding = 4.dp

val dividerWidth = 1.dp

val segmentShape = RoundedCornerShape(12)

/**
 * Animated segmented control.
 *
 * @param backgroundColor background color of the control.
 * @param segments the segments to show.
 * @param selectedSegment the currently selected segment.
 * @param onSegmentSelected called with the segment that was chosen.
 * @param modifier Modifier for the container.
 * @param content draws the label of a segment.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun <T> SegmentedControl(
    backgroundColor: Color = MaterialTheme.colors.segmentBackground,
    segments: List<T>,
    selectedSegment: T,
    onSegmentSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // The state object survives recomposition; its fields below are overwritten each time so they
    // follow the current arguments.
    val state = remember { SegmentState() }

    state.count = segments.size
    // indexOf gives -1 when selectedSegment is not in the list.
    state.selected = segments.indexOf(selectedSegment)
    // Hides the soft keyboard, then reports the segment mapped back from its index.
    state.onSelected = { index ->
        keyboardController?.hide()
        onSegmentSelected(segments[index])
    }

    // Animates between whole indexes, so during a transition it holds fractions such as 1.5.
    val selectedOffset = animateFloatAsState(state.selected.toFloat())

    // Measurables follow the content order: 0 is the highlight, 1 the dividers, 2 the labels. The
    // labels row is measured first and its size fixes the others. For example, width 300 with 3
    // segments gives a segmentWidth of 100, and an animated offset of 1.5 puts the highlight at x
    // 150.
    Layout(
        content = {
            SegmentHighlight(state)
            SegmentIndicator(state)
            SegmentLabels(state, segments, content)
        },
        modifier = modifier
            .fillMaxWidth()
            .then(state.pointerModifier)
            .background(backgroundColor, segmentShape)
            .padding(segmentPadding),
        measurePolicy = { measurables, constraints ->
            val labels = measurables[2].measure(constraints)
            val segmentWidth = labels.width / segments.size
            val highlight = measurables[0].measure(Constraints.fixed(segmentWidth, labels.height))
            val dividers = measurables[1].measure(Constraints.fixed(labels.width, labels.height))
            layout(labels.width, labels.height) {
                // the highlight follows the animated selected index
                highlight.placeRelative((selectedOffset.value * segmentWidth).roundToInt(), 0)
                // Placement order sets drawing order, so the highlight placed first sits under the
                // dividers and labels.
                dividers.placeRelative(0, 0)
                labels.placeRelative(0, 0)
            }
        }
    )
}

@Composable
fun <T> SegmentLabels(
    state: SegmentState,
    segments: List<T>,
    content: @Composable (T) -> Unit,
    selectedLabel: String = "",
    unselectedLabel: String = ""
) {
    // Every label gets bold text by default.
    CompositionLocalProvider(LocalTextStyle provides TextStyle(fontWeight = FontWeight.Bold)) {
        Row(Modifier.fillMaxWidth()) {
            // Each Box has weight 1, so the row splits into equal widths, matching the per-segment
            // width used for the highlight, the dividers and touch mapping.
            segments.forEachIndexed { index, segment ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(
                            properties = SegmentSemanticsLambda(
                                index == state.selected,
                                selectedLabel,
                                unselectedLabel,
                                state,
                                index
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    content(segment)
                }
            }
        }
    }
}

@Composable
fun SegmentHighlight(
    state: SegmentState
) {
    // true while the already selected segment is being pressed
    val pressed = state.pressed == state.selected
    val selected = state.selected

    val pressModifier = Modifier.graphicsLayer {
        // Shrinks the highlight to 95% while the selected segment is held down.
        val scale = if (pressed) 0.95f else 1f
        scaleX = scale
        scaleY = scale
        // The pivot is at fraction 0 for the first segment and 1 for the last, so their outer edge
        // stays put while shrinking; middle segments shrink toward the center. With a single
        // segment, the 0 branch wins.
        transformOrigin = TransformOrigin(
            pivotFractionX = when (selected) {
                0 -> 0f
                state.count - 1 -> 1f
                else -> 0.5f
            },
            pivotFractionY = 0.5f
        )
    }

    Spacer(
        modifier = Modifier.then(pressModifier)
            .shadow(4.dp, segmentShape)
            .background(MaterialTheme.colors.segmentHighlight, segmentShape)
    )
}

@Composable
fun SegmentIndicator(
    state: SegmentState
) {

    // Keeps one animated alpha per index. The divider at index i sits between segments i - 1 and i
    // and fades out when either of them is selected. For example, with count 4 and selected 1,
    // dividers 1 and 2 hide and divider 3 shows.
    val dividerAlphas = (0 until state.count).map { index ->
        // dividers next to the selected segment are hidden
        val nextToSelected = index == state.selected || index - 1 == state.selected
        animateFloatAsState(if (nextToSelected) 0f else 1f)
    }

    val dividerColor = MaterialTheme.colors.segmentBackground

    Canvas(modifier = Modifier.fillMaxSize()) {
        val segmentWidth = size.width / state.count
        dividerAlphas.forEachIndexed { index, alpha ->
            if (index > 0) {
                // Index 0 is skipped because its x would be the control's outer edge; each line
                // spans the middle half of the height.
                val x = segmentWidth * index
                drawLine(
                    color = dividerColor,
                    start = Offset(x, size.height / 4),
                    end = Offset(x, size.height * 3 / 4),
                    strokeWidth = dividerWidth.toPx(),
                    alpha = alpha.value
                )
            }
        }
    }
}

/**
 * Waits until all pointers are lifted inside [bounds] and returns the first change,
 * or returns null when a change is consumed or leaves [bounds].
 */
suspend fun awaitSelection(
    scope: AwaitPointerEventScope,
    bounds: Rect,
): PointerInputChange? {

    while (true) {
        val event = scope.awaitPointerEvent(PointerEventPass.Main)

        // While several pointers are down, the loop continues until every one is released in the
        // same event.
        if (event.changes.all { it.changedToUp() }) {
            return event.changes[0]
        }
        if (event.changes.any { it.isConsumed || !bounds.contains(it.position) }) {
            return null
        }

        // A second look at the same event in the Final pass catches consumption that happened
        // after this handler's Main pass check, and that also cancels the selection.
        val finalEvent = scope.awaitPointerEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) {
            return null
        }
    }
}
