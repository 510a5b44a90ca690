/*
 * Puts one of two argument sets behind a single one-argument function and picks the branch by
 * mode. Modes 0 and 1 take a LazyListScope and register count items, each rendered by a
 * LazyItemContent built from the stored provider, slot, modifier and flags. Any other mode takes a
 * PlacementScope and hands the stored measure, measurable, layout direction, count, flags and
 * alignment to LayoutHelper.place. The constructor used decides which later casts succeed.
 */
package app.ui

import kotlin.Unit as KotlinUnit
import com.bumptech.glide.e_2
import functions.ComposeSlot
import functions.OneArgLambda
import kotlin.jvm.internal.Lambda
import layout.DensityScope
import layout.LayoutMeasure
import layout.Measurable
import layout.PlacementScope
import layouts.LayoutHelper
import lazylist.LazyListScope
import placement.ItemPlacement
import uicore.LayoutAlignment

// mode 0 adds LazyColumn items, mode 1 adds LazyRow items, mode 2 places a child in a layout
class LazyListLambda : Lambda<Any?>, OneArgLambda {
    /**
     * The fields are typed Any because each constructor stores differently typed values in the
     * same slots; invoke and addLazyItems cast them back according to mode.
     */
    val count: Int
    val content: Any
    val data: Any
    val param: Any
    val modifier: Any
    val flags: Int
    val mode: Int

    constructor(
        count: Int,
        content: OneArgLambda,
        data: ItemProvider,
        param: ComposeSlot,
        modifier: ItemModifier,
        flags: Int,
        mode: Int,
    ) : super(1) {
        this.mode = mode
        this.count = count
        this.content = content
        this.data = data
        this.param = param
        this.modifier = modifier
        this.flags = flags
    }

    constructor(
        measure: LayoutMeasure,
        measurable: Measurable,
        density: DensityScope,
        count: Int,
        flags: Int,
        alignment: LayoutAlignment
    ) : super(1) {
        // The layout constructor always sets mode 2, so such an instance only takes the placement
        // branch, and calling it with anything but a PlacementScope throws.
        this.mode = 2
        this.content = measure
        this.data = measurable
        this.param = density
        this.count = count
        this.flags = flags
        this.modifier = alignment
    }

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            addLazyItems(p1 as LazyListScope)
            KotlinUnit
        }
        1 -> {
            addLazyItems(p1 as LazyListScope)
            KotlinUnit
        }
        else -> {
            val scope = p1 as PlacementScope
            LayoutHelper.place(
                scope,
                content as LayoutMeasure,
                data as Measurable,
                (param as DensityScope).layoutDirection,
                count,
                flags,
                modifier as LayoutAlignment
            )
            KotlinUnit
        }
    }

    fun addLazyItems(scope: LazyListScope) {
        // Both branches pass the same ItemPlacement.DEFAULT, count and content lambda; they differ
        // only in the last LazyItemContent argument (0 or 1) and the integer given to e_2.y.
        val keys = ItemPlacement.DEFAULT
        when (mode) {
            0 -> scope.items(
                count,
                content as OneArgLambda,
                keys,
                e_2.y(
                    LazyItemContent(data as ItemProvider, param as ComposeSlot, modifier as ItemModifier, flags, 0),
                    true,
                    1889356237
                )
            )
            else -> scope.items(
                count,
                content as OneArgLambda,
                keys,
                e_2.y(
                    LazyItemContent(data as ItemProvider, param as ComposeSlot, modifier as ItemModifier, flags, 1),
                    true,
                    -70560628
                )
            )
        }
    }
}
