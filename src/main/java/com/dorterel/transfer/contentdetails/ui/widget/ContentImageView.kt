/*
 * Loads a thumbnail with Glide and sizes this view, which must sit in a ConstraintLayout, to a
 * given aspect ratio. loadImage normalises the ratio, picks a scale type, starts the load with a
 * theme-colour placeholder and an error drawable, then writes the ratio into the parent's
 * constraints.
 */
package com.dorterel.transfer.contentdetails.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorterel.transfer.R

class ContentImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Resolved once, on first use; the placeholder is the resource that the theme's colorSurface
     * attribute points to.
     */
    private val fallbackColor by lazy {
        val out = TypedValue()
        context.theme.resolveAttribute(R.attr.colorSurface, out, true)
        out.resourceId
    }

    private val defaultRatio = "1:1"

    private val constraintSet = ConstraintSet()

    fun loadImage(aspect_ratio: String, thumbnail: String, errorResourceId: Int) {
        // "0:0" and "-1:-1" mean the ratio is unknown, so fall back to a square
        val ratio = when (aspect_ratio) {
            "0:0", "-1:-1" -> defaultRatio
            else -> aspect_ratio
        }

        val requestOptions = RequestOptions()
            .placeholder(fallbackColor)
            .error(errorResourceId)

        val splitRatio = ratio.split(":")
        // Equal sides, such as "1:1", crop to fill the view; any other ratio, such as "16:9",
        // stretches the image to the view's bounds.
        scaleType = if (splitRatio[0] == splitRatio[1]) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY

        Glide
            .with(context)
            .applyDefaultRequestOptions(requestOptions)
            .load(thumbnail)
            .into(this)
        // The set is cloned from the parent on each call, so the other views' constraints are kept
        // when it is applied back.
        val layout = (parent as ConstraintLayout).also {
            constraintSet.clone(it)
        }

        constraintSet.getConstraint(id).layout.dimensionRatio = ratio
        constraintSet.applyTo(layout)
    }
}
