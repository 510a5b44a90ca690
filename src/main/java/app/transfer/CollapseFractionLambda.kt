package app.transfer

/**
 * Progress of the offset from [collapsedHeight] towards zero, clamped to [0, 1].
 */
class CollapseFractionLambda(
    val collapsedHeight: Float,
    val offsetState: i1_2
) : () -> Float
{
    override fun invoke(): Float {
        return ((offsetState.a.f()
                    - collapsedHeight) / (0.0f - collapsedHeight)).coerceIn(0.0f, 1.0f)
    }
}
