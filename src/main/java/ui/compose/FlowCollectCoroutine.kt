/*
 * Wraps the three lambdas in c2_2 with 2, passes that to G0, and collects into s.y_2 around
 * collector.
 */
package ui.compose

import k0.g1_2
import u.c2_2

internal suspend fun FlowCollectCoroutine(
    first: () -> Any?,
    second: () -> Any?,
    third: () -> Any?,
    collector: g1_2
) {
    com.bumptech.glide.e_2.G0(
        c2_2(
            first,
            second, third, 2
        )
    ).collect(
        s.y_2(collector, 1)
    )
}
