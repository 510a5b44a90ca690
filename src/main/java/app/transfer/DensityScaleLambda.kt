/*
 * Converts the fixed dpValue to pixels at the receiver's density and ignores the Float argument;
 * for example, 8 dp at density 2 gives 16.
 */
package app.transfer

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class DensityScaleLambda(
    val dpValue: Float,
) : (Density, Float) -> Float {
    override fun invoke(receiver: Density, unused: Float): Float {
        return with(receiver) { Dp(dpValue).toPx() }
    }
}
