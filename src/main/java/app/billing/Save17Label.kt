/*
 * Composable label provider returning a fixed, unlocalized savings string.
 */
package app.billing

import androidx.compose.runtime.Composable

val Save17Label: @Composable () -> String = { "Save 17%" }
