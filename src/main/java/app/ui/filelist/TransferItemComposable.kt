/*
 * Captures the arguments of one of three calls in d_2 and repeats that call when invoked with a
 * Composer. Each constructor fixes variant and stores its arguments in shared fields whose meaning
 * differs per variant. invoke casts those fields back to the types that variant stored. The
 * changed argument of invoke is ignored, and the flags come from stored values instead.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.d_2
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by three composables; [variant] selects the one that is called again.
 */
@Suppress("UNCHECKED_CAST")
class TransferItemComposable : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set to 2 by the model constructor and to 1 or 0 by the list constructors; it alone decides
     * which set of casts in invoke applies.
     */
    val variant: Int
    /**
     * Holds the model for variant 2 and the item-select callback for variants 0 and 1.
     */
    val item: Any?
    val enabled: Boolean
    val selected: Boolean
    /**
     * Holds the Modifier for variant 2 and the long-click callback for variants 0 and 1.
     */
    val modifier: Any?
    val onClick: Function1<Any?, Unit>
    /**
     * Holds onSelect for variant 2 and the item list for variants 0 and 1. The callback field next
     * to it holds onLongClick for variant 2 and the content function otherwise.
     */
    val payload: Any?
    val callback: Function<*>
    val onItemAction: Function1<Any?, Unit>
    /**
     * Passed as the first argument for variants 0 and 1. For variant 2 it is used as the flags
     * value with bit 0 set.
     */
    val index: Int
    /**
     * Passed with bit 0 set as the flags for variants 0 and 1, and unchanged as the last argument
     * for variant 2.
     */
    val extraFlags: Int

    constructor(
        model: TransferFileUIModel,
        enabled: Boolean,
        selected: Boolean,
        modifier: Modifier,
        onClick: Function1<Any?, Unit>,
        onSelect: Function0<Unit>,
        onLongClick: Function0<Unit>,
        onItemAction: Function1<Any?, Unit>,
        index: Int,
        extraFlags: Int,
    ) : super(2) {
        variant = 2
        item = model
        this.enabled = enabled
        this.selected = selected
        this.modifier = modifier
        this.onClick = onClick
        payload = onSelect
        callback = onLongClick
        this.onItemAction = onItemAction
        this.index = index
        this.extraFlags = extraFlags
    }

    /**
     * Differs from the variant 0 constructor only in argument order: here content comes before
     * selected and onItemLongClick, there it comes after them. Both constructors fill the same
     * fields.
     */
    constructor(
        enabled: Boolean,
        onClick: Function1<Any?, Unit>,
        index: Int,
        onItemAction: Function1<Any?, Unit>,
        items: List<*>,
        onItemSelect: Function1<Any?, Unit>,
        content: Function2<Any?, Any?, Unit>,
        selected: Boolean,
        onItemLongClick: Function1<Any?, Unit>,
        extraFlags: Int,
    ) : super(2) {
        variant = 1
        this.enabled = enabled
        this.onClick = onClick
        this.index = index
        this.onItemAction = onItemAction
        payload = items
        item = onItemSelect
        callback = content
        this.selected = selected
        modifier = onItemLongClick
        this.extraFlags = extraFlags
    }

    constructor(
        enabled: Boolean,
        onClick: Function1<Any?, Unit>,
        index: Int,
        onItemAction: Function1<Any?, Unit>,
        items: List<*>,
        onItemSelect: Function1<Any?, Unit>,
        selected: Boolean,
        onItemLongClick: Function1<Any?, Unit>,
        content: Function2<Any?, Any?, Unit>,
        extraFlags: Int,
    ) : super(2) {
        variant = 0
        this.enabled = enabled
        this.onClick = onClick
        this.index = index
        this.onItemAction = onItemAction
        payload = items
        item = onItemSelect
        this.selected = selected
        modifier = onItemLongClick
        callback = content
        this.extraFlags = extraFlags
    }

    /**
     * The casts hold because each constructor stores exactly the types its variant reads back
     * here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                d_2.b(
                    index,
                    extraFlags or 1,
                    composer,
                    payload as List<*>,
                    onClick,
                    onItemAction,
                    item as Function1<Any?, Unit>,
                    modifier as Function1<Any?, Unit>,
                    callback as Function2<Any?, Any?, Unit>,
                    enabled,
                    selected
                )
            }

            1 -> {
                d_2.q(
                    index,
                    extraFlags or 1,
                    composer,
                    payload as List<*>,
                    onClick,
                    onItemAction,
                    item as Function1<Any?, Unit>,
                    modifier as Function1<Any?, Unit>,
                    callback as Function2<Any?, Any?, Unit>,
                    enabled,
                    selected
                )
            }

            else -> {
                // Example: index 2 with extraFlags 0 passes 3 as flags and 0 last here, while
                // variants 0 and 1 would pass 2 first and 1 as flags.
                d_2.G(
                    item as TransferFileUIModel,
                    enabled,
                    selected,
                    modifier as Modifier,
                    onClick,
                    payload as Function0<Unit>,
                    callback as Function0<Unit>,
                    onItemAction,
                    composer,
                    index or 1,
                    extraFlags
                )
            }
        }
    }
}
