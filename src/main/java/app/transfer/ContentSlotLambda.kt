/*
 * Wraps a child modifier in a Surface with fixed background and content colors. The Surface's
 * content is a composableLambda around a TextComposable built from the remaining fields. The
 * Surface call is skipped when the modifier is unchanged and the composer is skipping.
 */
package app.transfer

import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier

class ContentSlotLambda(
    val backgroundColor: Long,
    val contentColor: Long,
    val elevationLevel: Int,
    val enabled: Boolean,
    val shapeIndex: Int,
    val onClick: (Composer, Int) -> Unit,
    val content: (Any?, Composer, Int) -> Unit,
    val onValueChange: (Composer, Int) -> Unit,
    val onDismiss: (Composer, Int) -> Unit,
    val maxLines: Int,
    val trailingContent: (Any?, Composer, Int) -> Unit,
    val textStyle: ScaffoldState,
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(childModifier: Modifier, composer: Composer, flags: Int) {
        var changed = flags
        // When the caller gave no change bits for the modifier, the composer compares it directly
        // and answers 4 if it changed or 2 if it did not.
        if (flags and 0xe == 0) {
            changed = flags or if (composer.changed(childModifier)) 4 else 2
        }
        if (changed and 91 != 18 || !composer.skipping) {
            // The flags passed on are the modifier bits, 0x180000, and bits taken from
            // elevationLevel shifted right by 9. With elevationLevel below 512, only the first two
            // remain.
            Surface(
                childModifier,
                null,
                backgroundColor,
                contentColor,
                null,
                0f,
                composableLambda(
                    composer,
                    -1128984656,
                    true,
                    TextComposable(
                        enabled, shapeIndex, onClick, content, onValueChange, onDismiss, maxLines,
                        elevationLevel, trailingContent, textStyle
                    )
                ),
                composer,
                (changed and 0xe or 0x180000 or (elevationLevel shr 9 and 0x380) or (elevationLevel shr 9 and 0x1c00)),
                50
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
