/*
 * Captures the arguments of a call to h_2.B, text style included, and makes the call again on
 * invoke with the given Composer. The changed argument is ignored, and flags is passed with bit 0
 * set, so 8 becomes 9.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2

class ComposeSurfaceLambda(
    val state: Modifier,
    val isEnabled: Boolean,
    val title: String,
    val startWidth: Long,
    val endWidth: Long,
    val textStyle: w1.a0_2,
    val onClick: Function0<Unit>,
    val flags: Int,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        h_2.B(
            state,
            isEnabled,
            title,
            startWidth,
            endWidth,
            textStyle,
            onClick,
            composer,
            flags or 1,
            changedFlags
        )
    }
}
