/*
 * Composable price label provider that always returns null.
 */
package app.billing

import androidx.compose.runtime.Composable

val EmptyPriceLabel: @Composable () -> String? = { null }
