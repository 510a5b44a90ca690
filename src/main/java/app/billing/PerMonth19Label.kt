/*
 * Composable label provider returning a fixed, unlocalized per-month price string.
 */
package app.billing

import androidx.compose.runtime.Composable

val PerMonth19Label: @Composable () -> String = { "(€19 per month)" }
