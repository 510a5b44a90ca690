/*
 * Serves two roles for the same menu. Kind 0 composes the menu item's label, choosing one of three
 * string resources from the expanded flag and a count. Kind 1 returns a modifier animated toward
 * the item's scale and an elevation. Both branches take the composer and their arguments from the
 * untyped invoke parameters, so callers must pass values in the positions each branch casts.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import animation.Animations
import animation.Converters
import app.transfer.TextComponents
import com.dorterel.transfer.R
import effects.ItemLayerBlock
import itemstate.ItemDefaults
import itemstate.ItemState
import theme.AppTextStyles

/**
 * Kind 0 draws the label of the select / select all / deselect all menu item;
 * kind 1 builds a modifier that animates an item's scale and a Dp value.
 */
internal class DropdownItemContent private constructor(
    private val kind: Int,
    private val expanded: Boolean,
    private val index: Int,
    private val options: Any
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 0. Here index is compared against the list's size to choose between the
     * select-all and deselect-all labels.
     */
    constructor(index: Int, options: List<*>, expanded: Boolean) : this(0, expanded, index, options)

    /**
     * Builds kind 1. Here options holds an ItemState, which is read for its scale and handed on to
     * ItemLayerBlock.
     */
    constructor(expanded: Boolean, state: ItemState, index: Int) : this(1, expanded, index, state)

    override fun invoke(o1: Any?, o3: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
                val type = (o4 as Number).toInt()
                val composer = o3 as androidx.compose.runtime.Composer 

                // Skipping happens only when the masked value is exactly 16 and the composer is
                // skipping. Otherwise one of the labels is composed.
                if ((type and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (expanded) {
                    val selectedOptions = options as List<*>
                    // For example, an index of 3 with 5 options shows select all, while an index
                    // of 5 or more shows deselect all. A full selection is therefore offered the
                    // option to clear it.
                    val text = if (index < selectedOptions.size) {
                        // Each label branch wraps its string lookup in its own replaceable group
                        // key, so switching labels replaces the group rather than reusing it.
                        composer.startReplaceableGroup(1473115065)
                        val res = com.bumptech.glide.d_2.b1(R.string.core_transfer_content_navigation_bar_select_all_button, composer)
                        composer.endReplaceableGroup()
                        res
                    } else {
                        composer.startReplaceableGroup(1473115195)
                        val res = com.bumptech.glide.d_2.b1(R.string.core_transfer_content_navigation_bar_deselect_all_button, composer)
                        composer.endReplaceableGroup()
                        res
                    }

                    TextComponents.text(
                        text,
                        null,
                        0.toLong(),
                        0.toLong(),
                        null,
                        null,
                        null,
                        0.toLong(),
                        null,
                        null,
                        0.toLong(),
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTextStyles.menuItem,
                        composer,
                        0,
                        1572864,
                        65534
                    )
                } else {
                    // When the item is not expanded, only the plain select label is shown and
                    // options is never read.
                    composer.startReplaceableGroup(1473114888)
                    val text = com.bumptech.glide.d_2.b1(R.string.core_transfer_content_navigation_bar_select_button, composer)
                    composer.endReplaceableGroup()

                    TextComponents.text(
                        text,
                        null,
                        0.toLong(),
                        0.toLong(),
                        null,
                        null,
                        null,
                        0.toLong(),
                        null,
                        null,
                        0.toLong(),
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTextStyles.menuItem,
                        composer,
                        0,
                        1572864,
                        65534
                    )
                }

                return Unit
            }

            else -> {
                // Kind 1 takes the modifier from o1 and the composer from o3, and ignores o4.
                val modifier = o1 as Modifier
                val composer = o3 as Composer
                // This outer group stays open until just before the return, after the nested
                // elevation group has closed. Reordering the end calls would unbalance the
                // composer's groups.
                composer.startReplaceableGroup(-1469926718)
                // A collapsed item animates back to scale 1. An expanded item animates toward its
                // state's current scale value, which is read as a Number.
                val scaleState = Animations.animateFloat(
                    if (expanded) ((options as ItemState).scale.value as Number).toFloat() else 1.0f,
                    null,
                    0.0f,
                    null,
                    composer,
                    0,
                    30
                )
                // The elevation target is ItemDefaults.activeElevation when expanded and 0
                // otherwise, and it is animated with the shared dp spring.
                val target = if (expanded) ItemDefaults.activeElevation else 0f
                composer.startReplaceableGroup(-1407150062)
                val spring = Animations.dpSpring
                val dpState = Animations.animateValue(
                    Dp(target),
                    Converters.dp,
                    spring,
                    null,
                    "DpAnimation",
                    null,
                    composer,
                    0,
                    8
                )
                composer.endReplaceableGroup()
                // The returned modifier wraps the caller's modifier together with an
                // ItemLayerBlock holding the index, the state and both animated states.
                val layered = androidx.compose.ui.graphics.a_2.j(
                    modifier,
                    ItemLayerBlock(index, options as ItemState, scaleState, dpState)
                )
                composer.endReplaceableGroup()
                return layered
            }
        }
    }
}
