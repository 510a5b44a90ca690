/*
 * Composable lambda that replays one of three rendering calls with its captured values, chosen by
 * mode. Modes 0 and 1 cast the captured values to nullable strings and a Function0 and pass them
 * to h_2.c or h_2.f. Any other mode casts them to the typed models that h_2.E expects. The changed
 * argument is never used, and flags are always passed with bit 0 set.
 */
package app.ui.filelist

import com.dorterel.transfer.core.models.user.User
import androidx.compose.runtime.Composer

class PlanTierSection(
    private val modifier: w0.Modifier,
    private val activePlanTier: Any?,
    private val contentDescription: Any?,
    private val offer: Any?,
    private val actionLabel: () -> Unit,
    private val backgroundColor: Any?,
    private val nextResourceData: Function<*>,
    private val flags: Int,
    private val extraFlags: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    /**
     * This string-only constructor always sets mode to 0, so mode 1 and the typed variant need the
     * primary constructor.
     */
    constructor(
        activePlanTier: String,
        contentDescription: String,
        modifier: w0.Modifier,
        offer: String,
        actionLabel: () -> Unit,
        backgroundColor: String,
        nextResourceData: () -> Unit,
        flags: Int,
        extraFlags: Int,
    ) : this(modifier, activePlanTier, contentDescription, offer, actionLabel, backgroundColor, nextResourceData, flags, extraFlags, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                kotlin.jvm.internal.h_2.c(
                    flags or 1, extraFlags, composer, modifier,
                    activePlanTier as String?, contentDescription as String?, offer as String?, backgroundColor as String?,
                    actionLabel, nextResourceData as Function0<*>?
                )
            }
            1 -> {
                kotlin.jvm.internal.h_2.f(
                    flags or 1, extraFlags, composer, modifier,
                    activePlanTier as String?, contentDescription as String?, offer as String?, backgroundColor as String?,
                    actionLabel, nextResourceData as Function0<*>?
                )
            }
            else -> {
                // Each cast throws ClassCastException if the captured value is a non-null value of
                // another type, so the stored fields must match the mode.
                kotlin.jvm.internal.h_2.E(
                    modifier, activePlanTier as ll.d0_2?, contentDescription as User.PlanTier?, offer as nl.y_2?,
                    actionLabel, backgroundColor as Function2<*, *, *>?, nextResourceData as Function1<*, *>?,
                    composer, flags or 1, extraFlags
                )
            }
        }
    }
}
