/*
 * Creates an ImageView for a given Context and has Glide load either the raw
 * tap_transfer_not_found resource or the gum drawable into it, chosen by useTapIllustration.
 */
package app.ui.filelist

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorterel.transfer.R
import kotlin.jvm.internal.Lambda

class NotFoundImageFactory : Lambda<ImageView>(1), (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        val i = if (useTapIllustration(context)) R.raw.tap_transfer_not_found else R.drawable.img_gum_transfer_not_found
        val view = ImageView(context)
        // Glide loads asynchronously, so the view is returned before the image is shown.
        Glide.with(context).load(i).into(view)
        return view
    }

    companion object {
        @JvmField
        val INSTANCE = NotFoundImageFactory()
    }
}
