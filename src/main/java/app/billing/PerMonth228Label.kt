/*
 * Composable label provider returning a fixed, unlocalized per-month price string.
 */
package app.billing

import androidx.compose.runtime.Composable

val PerMonth228Label: @Composable () -> String = { "€228 / month" }
