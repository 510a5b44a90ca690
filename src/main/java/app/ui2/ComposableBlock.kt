/*
 * Builds lambdas that capture their arguments and run later, when Compose calls them: a modifier
 * that draws a blinking cursor, a slot-table edit for movable content, and UI pieces for a detail
 * card, a dropdown menu and a confirm button. The mutable states passed in are read during
 * composition and written from click handlers, so the composition that reads them recomposes on
 * change. The functions share no state with each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.support.NoteStore
import screens.DetailCard

object ComposableBlock {

    /** Blinking cursor drawn over a focused field with a collapsed selection. */
    fun cursorModifier(
        cursorBrush: Brush,
        state: FieldState,
        value: TextFieldValue,
        offsetMapping: OffsetMapping
    ): @Composable Modifier.() -> Modifier = {
        val cursorAlpha = remember { Animatable(1f) }
        val isBrushSpecified = !(cursorBrush is SolidColor && cursorBrush.value == Color.Unspecified)
        if (state.hasFocus && value.selection.collapsed && isBrushSpecified) {
            // Restarts whenever the text or selection changes. It starts fully visible and keeps
            // fading out and back in.
            LaunchedEffect(value.annotatedString, value.selection) {
                // The Animatable is remembered across restarts, so each restart resets it here;
                // the cursor then shows at full strength right after an edit instead of resuming a
                // half-finished fade.
                cursorAlpha.snapTo(1f)
                // The loop never ends on its own; it stops only when LaunchedEffect cancels the
                // coroutine on a key change or on leaving composition.
                while (true) {
                    // Each animateTo suspends until its fade ends, so fade-out and fade-in
                    // strictly alternate.
                    cursorAlpha.animateTo(0f)
                    cursorAlpha.animateTo(1f)
                }
            }
            // The content is drawn first, so the cursor line lands on top of the text.
            drawWithContent {
                drawContent()
                // Clamping keeps the alpha valid for drawLine whatever value the animation passes
                // through.
                val alpha = cursorAlpha.value.coerceIn(0f, 1f)
                if (alpha != 0f) {
                    // The selection is in original-text offsets, but the layout holds the
                    // transformed text, so the offset is mapped before the cursor rectangle is
                    // looked up.
                    val transformed = offsetMapping.originalToTransformed(value.selection.start)
                    // If no layout result exists yet, only the cursor is skipped for this frame,
                    // because the content was already drawn above.
                    val rect = state.layoutResult?.value?.getCursorRect(transformed) ?: return@drawWithContent
                    // A vertical line runs the full height of the cursor rectangle at its left
                    // edge, 2 dp wide after conversion to pixels.
                    drawLine(
                        brush = cursorBrush,
                        start = Offset(rect.left, rect.top),
                        end = Offset(rect.left, rect.bottom),
                        strokeWidth = 2.dp.toPx(),
                        alpha = alpha
                    )
                }
            }
        } else {
            // With no focus, a ranged selection or an unspecified brush, no drawing is added; the
            // Animatable is remembered before this branch, so it survives switching between the
            // two cases.
            Modifier
        }
    }

    /** Slot edit that moves movable content into the current group and hands its scopes to [to]. */
    fun movableContentInsert(
        resolvedState: MovableContentState?,
        composer: ComposerImpl,
        from: MovableContentStateReference,
        to: MovableContentStateReference
    ): (Applier<*>, SlotWriter, RememberManager) -> Unit = { _, slots, _ ->
        val state = resolvedState
            ?: composer.parentContext.movableContentStateResolve(from)
            ?: composeRuntimeError("Could not resolve state for movable content")
        val anchors = slots.moveIntoGroupFrom(1, state.slotTable, 2)
        if (anchors.isNotEmpty()) {
            // This is reached only after the state was found, either passed in or resolved through
            // the parent context from `from`; otherwise the edit fails with a runtime error.
            val toComposition = to.composition as CompositionImpl
            for (index in 0 until anchors.size) {
                val anchor = anchors[index]
                // Moving content shifts slot positions, so each anchor is turned into its current
                // group index before slot 0 of that group is read.
                val slot = slots.slot(slots.anchorIndex(anchor), 0)
                // Groups whose first slot is not a recompose scope are skipped; the others are
                // passed to adoptedBy with the destination composition.
                val scope = slot as? RecomposeScopeImpl
                scope?.adoptedBy(toComposition)
            }
        }
    }

    /**
     * The returned lambda applies the padding it is given to a Box and reads the selected index
     * during composition, so a change to the index recomposes the card with the new option.
     */
    fun detailContent(
        title: String,
        subtitle: String,
        options: Array<Any?>,
        selectedIndex: MutableState<Int>
    ): @Composable (PaddingValues) -> Unit = { padding ->
        Box(Modifier.padding(padding)) {
            // The selected index must stay within the bounds of options, or this lookup throws.
            DetailCard(title, subtitle, options[selectedIndex.value])
        }
    }

    /**
     * Items are keyed by position, so duplicate labels still report distinct indexes; an empty
     * list produces no menu items.
     */
    fun dropdownItems(
        items: List<String>,
        expanded: MutableState<Boolean>,
        onSelect: (Int) -> Unit,
        selected: MutableState<String>
    ): @Composable ColumnScope.() -> Unit = {
        items.forEachIndexed { index, item ->
            DropdownMenuItem(onClick = {
                expanded.value = false
                selected.value = item
                onSelect(index)
            }) {
                // The clicked item first closes the menu, then stores its label, then reports its
                // index.
                Text(item)
            }
        }
    }

    /** Top bar action, enabled only while the entered text is not blank. */
    fun confirmAction(
        editing: MutableState<Boolean>,
        text: MutableState<String>,
        store: NoteStore,
        onDone: () -> Unit
    ): @Composable RowScope.() -> Unit = {
        val enabled = text.value.trim().isNotEmpty()
        IconButton(
            onClick = {
                editing.value = false
                store.add(text.value.trim())
                onDone()
            },
            enabled = enabled
        ) {
            // A click leaves edit mode, stores the trimmed text (so "  milk " is saved as "milk")
            // and only then calls onDone. Text made only of spaces disables the button. The icon
            // has no content description.
            Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
}
