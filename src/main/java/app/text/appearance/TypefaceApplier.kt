/*
 * Pushes a typeface onto the holder's target when a font callback fires. On either callback, it
 * does nothing once cancelled. Otherwise it marks the target's current applier as cancelled, which
 * may be this object, so later callbacks to that applier are ignored. It then sets the typeface
 * and refreshes the target only if the typeface differs by identity. X0 applies the typeface given
 * at construction, while Y0 applies the one it receives.
 */
package app.text.appearance

import android.graphics.Typeface
import common.TargetHolder
import kotlin.jvm.internal.h_2
import widget.TypefaceTarget

/**
 * Applies a loaded typeface to the holder's target and refreshes it when the typeface changes.
 */
class TypefaceApplier(val holder: TargetHolder, val typeface: Typeface?) : h_2(null) {
    var cancelled: Boolean = false

    override fun X0(reason: Int) {
        if (cancelled) return

        val target: TypefaceTarget = holder.target as TypefaceTarget
        target.typefaceApplier?.cancelled = true

        var resetLayout = false
        if (target.typeface !== typeface) {
            target.typeface = typeface
            resetLayout = true
        }
        if (resetLayout)
            target.refreshTypeface()
    }

    override fun Y0(newTypeface: Typeface?, synchronous: Boolean) {
        if (cancelled) return

        val target: TypefaceTarget = holder.target as TypefaceTarget
        target.typefaceApplier?.cancelled = true

        var resetLayout = false
        if (target.typeface !== newTypeface) {
            target.typeface = newTypeface
            resetLayout = true
        }
        if (resetLayout)
            target.refreshTypeface()
    }
}
