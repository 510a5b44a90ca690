/*
 * Stores a complete set of rendering arguments so they can be replayed later as a two-argument
 * function. Invoking it with a Composer passes every stored value on to AppContextUtils.render and
 * then returns Unit.
 */
package app.ui

import kotlin.Unit as KotlinUnit
import app.ui.filelist.AppContextUtils
import functions.ComposeSlot
import kotlin.jvm.functions.Function2
import functions.OneArgLambda
import kotlin.jvm.internal.Lambda
import layouts.ShapeSpec
import material.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier

class ContentWrapper(
    val key: Int,
    val modifier: Modifier,
    val style: ListSaveable,
    val enabled: Boolean,
    val weight: Float,
    val visible: Boolean,
    val colors: ColorScheme,
    val content: OneArgLambda,
    val shape: ShapeSpec,
    val clip: Boolean,
    val alignment: Alignment,
    val arrangement: Arrangement,
    val block: ComposeSlot,
    val changedFlags: Int,
    val defaultFlags: Int,
    val extraFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be a Composer; any other value fails with a ClassCastException
        // before render is reached.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 of changedFlags is forced on, while defaultFlags and extraFlags pass through
        // unchanged, so a stored 6 reaches render as 7 and a stored 7 stays 7.
        AppContextUtils.render(
            key,
            modifier,
            style,
            enabled,
            weight,
            visible,
            colors,
            content,
            shape,
            clip,
            alignment,
            arrangement,
            block,
            composer,
            changedFlags or 1,
            defaultFlags,
            extraFlags
        )
        return KotlinUnit
    }
}
