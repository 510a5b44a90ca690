/*
 * Bundles many small Compose callbacks into one class, choosing the body by kind. The
 * three-argument invoke casts its arguments and forwards them to a typed helper. Kinds 0 and 1 do
 * nothing; 2, 3, 6 and 13 are row contents; 4 and any unlisted kind compute a snap target index;
 * 5, 11 and 12 build a click modifier; 7 lays out a box holding a small spinner; 8 and 9 are
 * lazy-list items; 10 draws a ListEntry. The helpers read remembered values and open groups in a
 * fixed order, so calls must not be reordered or made conditional.
 */
package app.navigation2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actions.ClickActionLambda
import app.ui.animation.StateLayerLambda
import app.ui.components.ComponentViews
import app.ui.filelist.FileListContent
import app.ui.filelist.ListEntry
import app.ui.filelist.PressClickLambda
import app.ui.filelist.PressGestureLambda
import app.ui.filelist.PressState
import app.ui.layout.Alignments
import app.ui.spinner.SpinnerSize
import app.ui.theme.AppTheme
import app.util.InlineHelpers
import app.util.LayoutHelpers
import com.dorterel.transfer.R
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutInfo

/**
 * kind is fixed at construction and selects the behaviour of every method.
 */
class ScreenLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only kind 4 clamps. The target may move at most one item from startIndex and must stay
     * within the list's item count. For example, start 5 and target 9 with 20 items gives 6, while
     * start 0 and target -1 gives 0. Other kinds return the target unchanged. With zero items the
     * second range is empty and coerceIn throws.
     */
    fun clampLayoutIndex(layoutInfo: SnapperLayoutInfo, startIndex: Int, targetIndex: Int): Int {
        if (kind == 4) {
            return targetIndex
                .coerceIn(startIndex - 1, startIndex + 1)
                .coerceIn(0, (layoutInfo as LazyListSnapperLayoutInfo).lazyListState.layoutInfo.totalItemsCount - 1)
        }
        return targetIndex
    }

    /**
     * Kinds 5 and 11 add a click with no indication that runs ClickActionLambda 16 or 17. Kind 12
     * and any other kind fade the content while pressed. Remembered objects are read with
     * rememberedValue and stored with updateRememberedValue, so the same objects survive
     * recomposition.
     */
    fun composedModifier(receiver: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        when (kind) {
            5 -> {
                composer.startReplaceableGroup(1258956578)
                composer.startReplaceableGroup(-492369756)
                var interactionSource = composer.rememberedValue()
                // Empty means nothing has been remembered at this slot yet, so a new source is
                // created once and stored.
                if (interactionSource == empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                val result = receiver.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = ClickActionLambda(16)
                )
                composer.endReplaceableGroup()
                return result
            }
            11 -> {
                composer.startReplaceableGroup(1258956578)
                composer.startReplaceableGroup(-492369756)
                var interactionSource = composer.rememberedValue()
                if (interactionSource == empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                val result = receiver.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = ClickActionLambda(17)
                )
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                composer.startReplaceableGroup(958975509)
                composer.startReplaceableGroup(-492369756)
                var pressState = composer.rememberedValue()
                if (pressState == empty) {
                    // The press state starts as IDLE, and PressGestureLambda below receives this
                    // same state object.
                    pressState = mutableStateOf(PressState.IDLE)
                    composer.updateRememberedValue(pressState)
                }
                composer.endReplaceableGroup()
                val state = pressState as MutableState<PressState>
                // Dims the content while it is pressed
                val alpha = animateFloatAsState(
                    if (state.value == PressState.PRESSED) 0.7f else 1.0f, null, 0f, null, composer, 0, 30
                )
                val layered = receiver.graphicsLayer(StateLayerLambda(alpha, 9))
                // The interaction source is remembered in a slot after the press state; swapping
                // the two lookups would hand each the other's stored value.
                composer.startReplaceableGroup(-492369756)
                var interactionSource = composer.rememberedValue()
                if (interactionSource == empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                // pointerInput is keyed on the state, so the gesture handler restarts only if a
                // different state object is passed.
                val result = layered
                    .clickable(
                        interactionSource = interactionSource as MutableInteractionSource,
                        indication = null,
                        onClick = PressClickLambda.INSTANCE
                    )
                    .pointerInput(state, PressGestureLambda(state, null))
                // Closes the outer group opened at the start of this branch. Every start must pair
                // with an end, or the composer's group structure breaks.
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    /**
     * Supplies item content for kinds 8 and 9. Kind 8 renders FileListContent with 12 dp bottom
     * padding, and any other kind an 8 dp spacer. Both bodies are skipped when the changed bits
     * masked with 0x51 equal 16 while the composer is skipping, so the previous output is kept.
     */
    fun renderItem(item: LazyItemScope, composer: Composer, changed: Int) {
        if (kind == 8) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            FileListContent.render(Modifier.padding(bottom = 12.dp), composer, 6, 0)
            return
        }
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Spacer(Modifier.height(8.dp), composer, 6)
    }

    /**
     * Kinds 2 and 3 only run the skip check and emit nothing. Kind 6 shows the cancel label in
     * bold, centered button text. Any other kind, 13 here, shows the manage-subscription label in
     * bold action text in the primary color, with 8 dp padding.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            2, 3 -> {
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val style = AppTheme.typography(composer).buttonText.copy(fontWeight = FontWeight.Bold)
                Text(
                    stringResource(R.string.core_dialog_blocking_loading_cancel_button, composer), null, 0L,
                    0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                    65022
                )
            }
            else -> {
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.padding(8.dp)
                val text = stringResource(R.string.subscriptions_manage_subscription_button, composer)
                val color = AppTheme.colors(composer).primary
                val style = AppTheme.typography(composer).actionText.copy(fontWeight = FontWeight.Bold)
                Text(
                    text, modifier, color, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                    style, composer, 48, 0, 65016
                )
            }
        }
    }

    /**
     * Each branch casts the arguments to the types its helper takes, so a wrong argument type ends
     * in ClassCastException. Numeric arguments may be any Number and are converted with toInt.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> return Unit
            1 -> return Unit
            2 -> {
                this.invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            3 -> {
                this.invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            // The else branch also calls clampLayoutIndex, which for those kinds returns the
            // target as given.
            4 -> return this.clampLayoutIndex(p1 as SnapperLayoutInfo, (p2 as Number).toInt(), (p3 as Number).toInt())
            5 -> return this.composedModifier(p1 as Modifier, p2 as Composer)
            6 -> {
                this.invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            7 -> {
                // Box layout, expanded inline, holding a small loading spinner
                val modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                val alignment = Alignments.boxContent
                val composer = p2 as Composer
                // The result is installed below as the node's measure policy, and the branch
                // finishes with LayoutHelpers.endLayout.
                val measurePolicy = InlineHelpers.startBoxLayout(composer, 733328855, alignment, false, composer, -1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals and copied onto the node, so the spinner is laid out with the current
                // screen settings.
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materializer = materializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A node is created only on first insertion; on recomposition the existing node is
                // reused. Updater.set writes a value only when inserting or when it differs from
                // the stored one.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                LayoutHelpers.invokeMaterializer(
                    0,
                    materializer,
                    LayoutHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                    composer,
                    2058660585
                )
                // The spinner is the box's only child and is emitted between opening and closing
                // the layout.
                FileListContent.loadingIndicator(0L, SpinnerSize.SMALL, composer, 48, 1)
                LayoutHelpers.endLayout(composer, false, true, false, false)
                return Unit
            }
            8 -> {
                this.renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            9 -> {
                this.renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            10 -> {
                // When the caller left the entry's change bits unset (changed and 0xe is 0), the
                // composer is asked directly and answers 4 if the entry differs or 2 if it is
                // equal. Example: changed 16 with an equal entry becomes 18, and 18 and 0x5b is
                // 18, so a skipping composer skips. A differing entry gives 20, masked to 16, so
                // the entry is redrawn.
                val entry = p1 as ListEntry
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.changed(entry)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only the entry's own bits, changed and 0xe, are forwarded.
                ComponentViews.entry(entry, composer, changed and 0xe)
                return Unit
            }
            11 -> return this.composedModifier(p1 as Modifier, p2 as Composer)
            12 -> return this.composedModifier(p1 as Modifier, p2 as Composer)
            13 -> {
                this.invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> return this.clampLayoutIndex(p1 as SnapperLayoutInfo, (p2 as Number).toInt(), (p3 as Number).toInt())
        }
    }

    /**
     * Each shared instance holds nothing but its kind, so one object per kind can be reused
     * everywhere.
     */
    companion object {
        val INSTANCE_0 = ScreenLambda(0)

        val INSTANCE_1 = ScreenLambda(1)

        val INSTANCE_2 = ScreenLambda(2)

        val INSTANCE_3 = ScreenLambda(3)

        val INSTANCE_4 = ScreenLambda(4)

        val INSTANCE_6 = ScreenLambda(6)

        val INSTANCE_7 = ScreenLambda(7)

        val INSTANCE_8 = ScreenLambda(8)

        val INSTANCE_9 = ScreenLambda(9)

        val INSTANCE_10 = ScreenLambda(10)

        val INSTANCE_12 = ScreenLambda(12)

        val INSTANCE_13 = ScreenLambda(13)
    }
}
