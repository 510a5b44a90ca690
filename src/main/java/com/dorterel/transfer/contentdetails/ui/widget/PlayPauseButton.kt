/*
 * Image view that shows a play or pause vector drawable, starting with play, and applies
 * currentResId when attached to a window, except in the layout editor.
 */
package com.dorterel.transfer.contentdetails.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorterel.transfer.R

class PlayPauseButton(context: Context, set: AttributeSet?) : AppCompatImageView(context, set, 0) {

    private val playResId = R.drawable.vd_play
    private val pauseResId = R.drawable.vd_pause

    /**
     * Assigning this does not redraw the image by itself.
     */
    var currentResId = playResId

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            setImageResource(currentResId)
        }
    }
}
