/*
 * Draws entry p2 of items in one of two forms chosen by kind. Kind 0 shows the element as an
 * ItemRow of a FileListItem. Any other kind shows the element as a String in full-width, clickable
 * text with 20 dp padding.
 */
package app.ui.filelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b2.d0_2
import com.bumptech.glide.e_2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import shared.AppColors
import shared.FileListItem

class LazyItemRenderer(
  val flags: Int,
  val kind: Int,
  val items: List<*>,
  val onItemClick: Function1<*, Unit>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
    when (kind) {
      0 -> {
        // For kind 0, items must hold FileListItem values, or this cast throws ClassCastException.
        val item = items[p2] as FileListItem
        ItemRow(item, onItemClick as (FileListItem) -> Unit)
      }
      else -> {
        val text = items[p2] as String
        Text(
          text = text,
          modifier = Modifier
            .fillMaxWidth()
            .clickable { (onItemClick as (Int) -> Unit)(p2) }
            .padding(20.dp),
          color = AppColors.textColor(e_2.g0()),
          fontWeight = d0_2.G,
          style = e_2.n0().i
        )
      }
    }
  }
}
