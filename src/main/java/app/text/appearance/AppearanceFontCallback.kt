/*
 * On success, stores the typeface restyled with the appearance's text style, marks the font loaded
 * and forwards it as asynchronous. On failure, it marks the font loaded and forwards the code.
 */
package app.text.appearance

import android.graphics.Typeface
import fonts.FontCallback
import kotlin.jvm.internal.h_2

/**
 * Applies the newly loaded Typeface and delegates the callback.
 */
class AppearanceFontCallback(val appearance: TextAppearance, val callback: h_2) : FontCallback() {
    override fun onFontRetrieved(typeface: Typeface) {
        appearance.typeface = Typeface.create(typeface, appearance.textStyle)
        appearance.fontLoaded = true
        callback.Y0(appearance.typeface, false)
    }

    override fun onFontRetrievalFailed(code: Int) {
        appearance.fontLoaded = true
        callback.X0(code)
    }
}
