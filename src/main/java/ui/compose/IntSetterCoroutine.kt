/*
 * Passes count unchanged to d on source inside a suspend function.
 */
package ui.compose

import ui.compose.y_2

internal suspend fun IntSetterCoroutine(source: y_2, count: Int) {
    source.d(count)
}
