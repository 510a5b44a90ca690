/*
 * Composes a text string in one of four ways chosen by variant: as a padded DialogMessage inside a
 * centered full-width row, or by passing it to v7_2.b, h_2.T or h_2.S. Each branch first applies
 * the same skip test on changed, then derives its child's flags from changedFlags with its own
 * shift and mask. Only the row branch builds a layout node, and it closes its groups and node in
 * reverse of the order it opened them.
 */
package app.ui.filelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import app.ui.components.DialogMessage
import app.transfer.v7_2
import kotlin.jvm.internal.Lambda

// Shared by four call sites; variant selects how the text is shown.
class TextContent(
    val text: String,
    val changedFlags: Int,
    val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // When changed and 0xb equals 2 (e.g. changed 2 or 6) and the composer is
                // skipping, the group is skipped; every branch repeats this test before doing its
                // own work.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The row fills the width and centers its single child horizontally.
                val rowModifier = Modifier.fillMaxWidth()
                val horizontalArrangement = Arrangement.Center
                val message = text
                val impl = composer as ComposerImpl
                // Opens the row group; this group, the layout group, the node and the content
                // group opened below are closed by the four calls at the end of this branch.
                impl.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(horizontalArrangement, Alignment.Top, impl)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(LocalDensity)
                val layoutDirection = impl.consume(LocalLayoutDirection)
                val viewConfiguration = impl.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val materializer = materializerOf(rowModifier)
                if (impl.applier !is Applier<*>) {
                    com.bumptech.glide.e_2.p0()
                }
                // A new node is created only while inserting; otherwise the existing one is
                // reused.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.disableReusing()
                com.bumptech.glide.e_2.E0(impl, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                com.bumptech.glide.e_2.E0(impl, density, ComposeUiNode.SetDensity)
                com.bumptech.glide.e_2.E0(impl, layoutDirection, ComposeUiNode.SetLayoutDirection)
                com.bumptech.glide.e_2.E0(impl, viewConfiguration, ComposeUiNode.SetViewConfiguration)
                impl.enableReusing()
                materializer(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // The message gets 16 dp padding on every side and the Long from e_2.g0(impl).e()
                // as its third argument; flags example: changedFlags 0x30 gives ((0x30 shr 3) and
                // 0xE) or 0x30 = 0x6 or 0x30 = 0x36.
                DialogMessage(
                    message,
                    Modifier.padding(16.dp),
                    com.bumptech.glide.e_2.g0(impl).e(),
                    0,
                    null,
                    impl,
                    ((changedFlags shr 3) and 0xE) or 0x30,
                    24,
                )
                // Closes the row: content group, node, layout group, row group.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            }

            // Branches 1 to 3 emit no layout of their own and forward the text to a single call.
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Only the text and the composer are supplied, with every other argument left at
                // its default; the flags are (changedFlags shr 3) and 0xE, e.g. 0x30 gives 0x6.
                v7_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    (changedFlags shr 3) and 0xE,
                    0,
                    131070,
                )
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // h_2.T gets the low bits of changedFlags, e.g. 0x16 gives 0x6, with the text
                // passed last.
                kotlin.jvm.internal.h_2.T(
                    changedFlags and 0xE,
                    2,
                    composer,
                    null,
                    text,
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Any variant above 2 ends here; h_2.S gets (changedFlags shr 6) and 0x70, e.g.
                // 0x1C00 gives 0x70.
                kotlin.jvm.internal.h_2.S(
                    (changedFlags shr 6) and 0x70,
                    1,
                    composer,
                    null,
                    text,
                )
            }
        }
    }
}
