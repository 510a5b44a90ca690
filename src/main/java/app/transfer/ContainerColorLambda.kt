/*
 * Picks a container color from the theme tokens by precedence. Not enabled gives disabled;
 * otherwise selected with a phase other than UnfocusedEmpty gives selected; otherwise a focused
 * interaction source gives pressed; otherwise normal. The chosen color passes through
 * rememberUpdatedState and is read back as the result.
 */
package app.transfer

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class ContainerColorLambda(
    val colors: ThemeTokens,
    val enabled: Boolean,
    val selected: Boolean,
    val interactionSource: InteractionSource,
    val stateBits: Int,
    val extraBits: Int,
) : (ContainerState, Composer, Int) -> Color {
    override fun invoke(phase: ContainerState, composer: Composer, asInt: Int): Color {
        composer.startReplaceableGroup(697243846)
        val selected: Boolean = this.selected
        val merged = selected && (phase != ContainerState.UnfocusedEmpty)
        // Only the extraBits bits 16, 32 and 64 reach collectIsFocusedAsState. For example,
        // extraBits 16 shifts to 128, and 128 shr 6 and 14 gives 2.
        val rememberedInt = stateBits shr 27 and 14 or (extraBits shl 3 and 896) or (extraBits and 7168)
        val defaultColors = colors as DefaultThemeTokens
        composer.startReplaceableGroup(727091888)
        val remember = collectIsFocusedAsState(interactionSource, composer, (rememberedInt shr 6) and 14)
        val disabledColor = if (!enabled) defaultColors.disabled else if (merged) defaultColors.selected else if (remember.value as Boolean) defaultColors.pressed else defaultColors.normal
        val containerColor = rememberUpdatedState(Color(disabledColor), composer)
        composer.endReplaceableGroup()
        val containerColor1 = (containerColor.value as Color).value
        composer.endReplaceableGroup()
        return Color(containerColor1)
    }
}
