/*
 * Draws an icon above its label in a column with 8 dp padding, 4 dp spacing and horizontal
 * centering. The icon and the text share one color, and the label string also serves as the icon's
 * content description.
 */
package app.ui.filelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import components.LabelText
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import shared.AppColors

/**
 * Icon with a label below it.
 */
class IconLabelContent(
  val iconResId: Int,
  changedFlags2: Int,
  val labelResId: Int,
  val tinted: Boolean
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int
  ) {
    Column(
      modifier = Modifier.padding(8.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // When tinted is set, the color is the fixed AppColors.tintColor; otherwise it is
      // AppColors.iconColor applied to e_2.g0().
      val tint = if (tinted) { AppColors.tintColor } else { AppColors.iconColor(e_2.g0()) }

      Icon(
        painter = painterResource(id = iconResId),
        contentDescription = d_2.b1(labelResId),
        tint = tint
      )

      // The label text is looked up again through d_2.b1 with the same labelResId used for the
      // description.
      LabelText(
        text = d_2.b1(labelResId),
        color = tint
      )
    }
  }
}
