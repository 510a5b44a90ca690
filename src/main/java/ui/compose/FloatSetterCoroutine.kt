/*
 * Passes amount unchanged to f on source inside a suspend function.
 */
package ui.compose

import ui.compose.y_2

internal suspend fun FloatSetterCoroutine(source: y_2, amount: Float) {
    source.f(amount)
}
