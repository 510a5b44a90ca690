/*
 * Stores the arguments of one call to h_2.H and repeats that call when invoked with a Composer.
 * The incoming changed value is ignored, and changedFlags is passed with bit 0 set, so 6 becomes
 * 7.
 */
package app.ui.filelist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h_2

class ComposeButtonLambda(
    val state: Modifier,
    val isEnabled: Int,
    val title: String,
    val startWidth: Long,
    val endWidth: Long,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
    val snapshotState: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        h_2.H(
            state,
            isEnabled,
            title,
            startWidth,
            endWidth,
            onClick,
            composer,
            changedFlags or 1,
            snapshotState
        )
    }
}
