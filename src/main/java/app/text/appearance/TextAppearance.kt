package app.text.appearance

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import compat.FontLoader
import fonts.FontCallback
import kotlin.jvm.internal.h_2
import styles.StyleableAttrs

class TextAppearance(context: Context, id: Int) {
    var textSize: Float
    val textColor: ColorStateList?
    val textStyle: Int
    val fontFamilyIndex: Int
    val fontResId: Int
    val fontFamily: String?
    val shadowColor: ColorStateList?
    val shadowDx: Float
    val shadowDy: Float
    val shadowRadius: Float
    var typeface: Typeface? = null
    var fontLoaded: Boolean = false
    val hasLetterSpacing: Boolean
    val letterSpacing: Float

    /**
     * Attempts to create the Typeface based on the given TextAppearance.
     *
     * @param context The Context the text is being created in.
     * @return The loaded Typeface, or the fallback one if it couldn't be loaded.
     */
    fun loadFontSync(context: Context): Typeface? {
        // Also true after a failed or skipped load, so a failed font is never retried here.
        if (fontLoaded)
            return typeface
        if (!context.isRestricted) {
            try {
                // A null callback makes this a synchronous load; any failure leaves typeface null
                // and falls through to the fallback.
                typeface = FontLoader.loadFont(context, fontResId, TypedValue(), 0, null, false, false)
                if (typeface != null)
                    typeface = Typeface.create(typeface, textStyle)
            } catch (ignored: UnsupportedOperationException) {
            } catch (ignored: Resources.NotFoundException) {
            } catch (e: Exception) {
                Log.d("TextAppearance", "Error loading font $fontFamily", e)
            }
        }

        // Only fills typeface when it is still null, so a loaded font is kept.
        resolveFallbackTypeface()
        fontLoaded = true
        return typeface
    }

    /**
     * Create the Typeface based on this TextAppearance, retrieving it asynchronously if needed.
     *
     * @param context The Context the text is being created in.
     * @param h The callback to be invoked upon completion.
     */
    fun fetchFontAsync(context: Context, h: h_2) {
        // If the resource resolves through hasFontResource it is loaded now; otherwise only the
        // fallback is set.
        if (hasFontResource(context))
            loadFontSync(context)
        else
            resolveFallbackTypeface()
        // With no font resource there is nothing to fetch, so the fallback is final.
        if (fontResId == 0)
            fontLoaded = true

        // Here the callback gets true as its second argument; AppearanceFontCallback passes false
        // when the font arrives later.
        if (fontLoaded) {
            h.Y0(typeface, true)
            return
        }

        try {
            val wrappedCallback: AppearanceFontCallback = AppearanceFontCallback(this, h)
            if (context.isRestricted) {
                // A restricted context reports -4. The handlers below report 1 when the resource
                // is missing and -3 for any other error.
                wrappedCallback.callbackFailAsync(-4)
            } else {
                FontLoader.loadFont(context, fontResId, TypedValue(), 0, wrappedCallback, false, false)
            }
        } catch (ignored: Resources.NotFoundException) {
            // Marking the font loaded makes later calls return the fallback directly.
            fontLoaded = true
            h.X0(1)
        } catch (e: Exception) {
            Log.d("TextAppearance", "Error loading font $fontFamily", e)
            fontLoaded = true
            h.X0(-3)
        }
    }

    /**
     * Returns whether or not this TextAppearance was originally
     * defined with a font resource.
     */
    fun hasFontResource(context: Context): Boolean {
        // A zero id or a restricted context means false without trying a load.
        val originalTypeface: Typeface? = if (this.fontResId != 0
            && !context.isRestricted) {
            FontLoader.loadFont(context, this.fontResId, TypedValue(), 0, null, false, true)
        } else {
            null
        }
        return originalTypeface != null
    }

    /**
     * Like [applyToPaint], but without any of the text color,
     * shadow, etc. calculations.
     */
    fun applyFont(context: Context, paint: TextPaint, h: h_2) {
        // With a font resource the typeface is applied synchronously and the callback is never
        // invoked. Otherwise the fallback is applied now and replaced when the fetch completes.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(paint, loadFontSync(context))
        } else {
            resolveFallbackTypeface()
            applyTypefaceToPaint(paint, typeface)
            fetchFontAsync(context, PaintFontCallback(this, paint, h))
        }
    }

    /**
     * Apply the text appearance to the given [TextPaint], retrieving the font needed (including through a font resource) if necessary.
     *
     * @param context The Context the text is being created in.
     * @param paint The TextPaint to be updated.
     * @param h The callback to be invoked if/when the font has been retrieved and applied.
     */
    fun applyToPaint(context: Context, paint: TextPaint, h: h_2) {
        applyFont(context, paint, h)
        // Color is taken for the paint's current drawable state, falling back to the list's
        // default; black when no color attribute was set.
        paint.color = textColor?.getColorForState(paint.drawableState, textColor.defaultColor) ?: Color.BLACK
        // 0 means no shadow color when the attribute is absent.
        val shadowColorVal = shadowColor?.getColorForState(paint.drawableState, shadowColor.defaultColor) ?: 0
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorVal)
    }

    /**
     * Like [applyToPaint], but sets the typeface based on this TextAppearance. Can be used when we've already loaded the Typeface needed.
     *
     * @param paint The TextPaint to be updated.
     * @param tf The Typeface to apply to the TextPaint.
     */
    fun applyTypefaceToPaint(paint: TextPaint, tf: Typeface?) {
        paint.typeface = tf
        // Styles requested but missing from tf are faked. Example: textStyle BOLD_ITALIC (3) with
        // a BOLD (1) typeface gives fake = 2, so only the -0.25 skew is applied. tf must be
        // non-null.
        val fake: Int = textStyle and tf!!.style.inv()
        paint.isFakeBoldText = fake and Typeface.BOLD != 0
        paint.textSkewX = if (fake and Typeface.ITALIC != 0) -0.25f else 0f
        paint.textSize = textSize
        // Without the attribute the paint keeps its existing letter spacing.
        if (hasLetterSpacing) paint.letterSpacing = letterSpacing
    }

    fun resolveFallbackTypeface() {
        // A named family takes precedence over the generic family index.
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle)
        }
        if (typeface == null) {
            typeface = Typeface.create(
                when (fontFamilyIndex) {
                    1 -> Typeface.SANS_SERIF
                    2 -> Typeface.SERIF
                    3 -> Typeface.MONOSPACE
                    else -> Typeface.DEFAULT
                },
                textStyle
            )
        }
    }

    init {
        var a: TypedArray = context.obtainStyledAttributes(id, StyleableAttrs.textAppearance)
        textSize = a.getDimension(0, 0.0f)
        textColor = FontCallback.getColorStateList(context, a, 3)
        FontCallback.getColorStateList(context, a, 4)
        FontCallback.getColorStateList(context, a, 5)
        textStyle = a.getInt(2, Typeface.NORMAL)
        fontFamilyIndex = a.getInt(1, 1)
        // Index 12 overrides 10 when present; the same index supplies both the resource id and the
        // family name.
        fontResId = a.getResourceId(if (a.hasValue(12)) 12 else 10, 0)
        fontFamily = a.getString(if (a.hasValue(12)) 12 else 10)
        a.getBoolean(14, false)
        shadowColor = FontCallback.getColorStateList(context, a, 6)
        shadowDx = a.getFloat(7, 0.0f)
        shadowDy = a.getFloat(8, 0.0f)
        shadowRadius = a.getFloat(9, 0.0f)
        // Recycled before the variable is reused for the second attribute array.
        a.recycle()

        a = context.obtainStyledAttributes(id, StyleableAttrs.textAppearanceSpacing)
        // hasValue separates an unset letter spacing from an explicit 0.
        hasLetterSpacing = a.hasValue(0)
        letterSpacing = a.getFloat(0, 0f)
        a.recycle()
    }
}
