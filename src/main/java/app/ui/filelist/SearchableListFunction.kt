/*
 * Has two behaviors chosen by kind, and both read the items list and the ignoreCase flag. Kind 0
 * composes a single row node that fills the width with padding and emits one chip per ChipItem.
 * Each chip is either weighted or padded depending on ignoreCase. Any other kind searches a
 * character sequence for the earliest position where one of the string items matches, and returns
 * that position with the match length or null.
 */
package app.ui.filelist

import alignment.Alignments
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import chips.ChipItem
import foundation.Arrangements
import foundation.RowLayouts
import foundation.RowScopes
import foundation.Sizes
import layouts.LayoutGroups
import node.NodeSetters
import spacing.Paddings
import weights.RowWeights

internal class SearchableListFunction(
    private val kind: Int,
    private val items: List<Any?>,
    private val ignoreCase: Boolean
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val list = items
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                // The mask 0xb keeps bits 0, 1 and 3. For example, a change value of 2 or 6 gives
                // 2 and may skip, while 3 always composes.
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val rowModifier = Paddings.padding(Sizes.fillMaxWidth(modifier), 8f, 12f)
                    val arrangement = Arrangements.rowArrangement
                    // Two replaceable groups and a reusable node are opened here. None of them is
                    // closed by an explicit end call in this branch. The row is finished by
                    // LayoutGroups.endRowContent after the chips.
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = RowLayouts.rowMeasurePolicy(arrangement, Alignments.rowAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // Three values are read through composer.consume and later written to the node
                    // with their NodeSetters setters.
                    val density = composer.consume(androidx.compose.ui.platform.f1_2.e)
                    val layoutDirection = composer.consume(androidx.compose.ui.platform.f1_2.k)
                    val viewConfiguration = composer.consume(androidx.compose.ui.platform.f1_2.p)
                    val constructor = NodeSetters.constructor
                    val materializer = androidx.compose.ui.layout.a_2.k(rowModifier)
                    // The row node can only be emitted through a UI node applier
                    if (composer.applier !is Applier<*>) {
                        com.bumptech.glide.e_2.p0()
                    }
                    // On first insertion a new node is created from NodeSetters.constructor. On
                    // recomposition the existing node is reused, so this branch yields one row
                    // node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    // The measure policy, density and layout direction are each paired with their
                    // NodeSetters setter through e_2.E0, in this order.
                    com.bumptech.glide.e_2.E0(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    com.bumptech.glide.e_2.E0(composer, density, NodeSetters.setDensity)
                    com.bumptech.glide.e_2.E0(composer, layoutDirection, NodeSetters.setLayoutDirection)
                    LayoutGroups.applySkippableUpdate(
                        0,
                        materializer,
                        LayoutGroups.finishUpdate(composer, viewConfiguration, NodeSetters.setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    val rowScope = RowScopes.instance
                    // Each chip's label is passed to d_2.b1 as its string resource id, and its
                    // icon and click handler are forwarded unchanged.
                    for (chip in list as List<ChipItem>) {
                        // When ignoreCase is true, every chip gets weight 1.0f inside the row and
                        // then fills its width. Distinct group keys keep the two chip layouts
                        // apart if the flag changes between passes.
                        if (ignoreCase) {
                            composer.startReplaceableGroup(-536732902)
                            kotlin.jvm.internal.h_2.d(
                                Sizes.fillMaxWidth(RowWeights.weight(rowScope, modifier, 1.0f)),
                                chip.icon,
                                com.bumptech.glide.d_2.b1(chip.labelRes, composer),
                                chip.onClick,
                                composer,
                                0,
                                0
                            )
                            composer.endReplaceableGroup()
                            // The continue skips the padded layout below, so each chip is emitted
                            // exactly once.
                            continue
                        }
                        // Otherwise the chip is given Paddings.paddingWithMask(modifier, 4f, 0f,
                        // 2) and drawn by h_2.b with a change value of 6.
                        composer.startReplaceableGroup(-536732510)
                        kotlin.jvm.internal.h_2.b(
                            Paddings.paddingWithMask(modifier, 4f, 0.0f, 2),
                            chip.icon,
                            com.bumptech.glide.d_2.b1(chip.labelRes, composer),
                            chip.onClick,
                            composer,
                            6,
                            0
                        )
                        composer.endReplaceableGroup()
                    }
                    LayoutGroups.endRowContent(composer, false, true, false, false)
                }
                return Unit
            }

            else -> {
                // Finds the first delimiter at or after the start index; yields its index and length
                val text = o1 as CharSequence 
                // Both search branches treat a negative start as 0.
                val startIndex = o2 as Int 
                var foundIndex: Int? = null
                var foundKey: String? = null

                // A single key matched case-sensitively uses indexOf. Otherwise every position is
                // tried in turn, including the position at text.length. At each position the first
                // list entry that matches wins, not the longest one. For example, with items "a"
                // and "ab" and text "xab", the result is a match at 1 of length 1.
                if (ignoreCase || list.size != 1) {
                    var index = if (startIndex >= 0) startIndex else 0
                    val limit = text.length
                    while (index <= limit) {
                        val key = list.firstOrNull { 
                            val item = it as String
                            // The whole key must fit in the text starting at index. A key that
                            // would run past the end does not match.
                            item.regionMatches(0, text.toString(), index, item.length, ignoreCase)
                        } as String? 

                        if (key != null) {
                            foundIndex = index
                            foundKey = key
                            break
                        }
                        index++
                    }
                } else {
                    val key = list.first() as String 
                    // This branch runs only when ignoreCase is false, so a case-sensitive search
                    // here matches the flag.
                    val index = text.indexOf(key, startIndex, false)
                    if (index >= 0) {
                        foundIndex = index
                        foundKey = key
                    }
                }

                // No match returns null. Otherwise the result pairs the start with the key length,
                // so a key "--" found at 4 gives Pair(4, 2).
                val currentKey = foundKey ?: return null
                return Pair(foundIndex, currentKey.length)
            }
        }
    }
}
