/*
 * Adds one lazy-list entry per element of items, each drawn by LazyItemRenderer with the same
 * kind, flags and click handler. Kind 0 gives each entry a key from ListItemKey and a content type
 * from ContentTypes.listItem. Any other kind uses no key and a null content type, so its entries
 * are tracked by position.
 */
package app.ui.filelist

import androidx.compose.foundation.lazy.LazyListScope
import com.bumptech.glide.e_2
import common.ContentTypes
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LazyColumnBuilder(
  val flags: Int,
  val kind: Int,
  val items: List<*>,
  val onItemClick: Function1<*, Unit>,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

  fun LazyListScope.build() {
    when (kind) {
      0 -> items(
        count = items.size,
        key = { index -> ListItemKey(items[index]) },
        contentType = { index -> ContentTypes.listItem(items[index]) },
        itemContent = e_2.y(
          LazyItemRenderer(flags, 0, items, onItemClick),
          true,
          -632812321,
        ),
      )
      else -> items(
        count = items.size,
        contentType = { null },
        itemContent = e_2.y(
          LazyItemRenderer(flags, 1, items, onItemClick),
          true,
          -1091073711,
        ),
      )
    }
  }

  override fun invoke(p0: LazyListScope) = p0.build()
}
