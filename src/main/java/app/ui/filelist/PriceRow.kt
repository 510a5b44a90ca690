/*
 * Captures every argument of one PlanOptionRow call and repeats that call when invoked with a
 * composer, so the row can be composed again with identical inputs.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.PlanOptionRow
import app.ui.subscriptions.PlanOption
import kotlin.jvm.internal.Lambda

class PriceRow(
    val modifier: Modifier,
    val plan: PlanOption,
    val selected: Boolean,
    val title: String,
    val titleColor: Long,
    val containerColor: Long,
    val price: String,
    val priceColor: Long,
    val borderColor: Long,
    val selectedColor: Long,
    val caption: String,
    val captionColor: Long,
    val onSelect: (Any?) -> Unit,
    val changed: Int,
    val changedExtra: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The force argument is unused; only changed gets its lowest bit set (e.g. 0x10 becomes 0x11),
     * while changedExtra and defaults pass through as stored.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        PlanOptionRow(
            modifier,
            plan,
            selected,
            title,
            titleColor,
            containerColor,
            price,
            priceColor,
            borderColor,
            selectedColor,
            caption,
            captionColor,
            onSelect,
            composer,
            changed or 1,
            changedExtra,
            defaults,
        )
    }
}
