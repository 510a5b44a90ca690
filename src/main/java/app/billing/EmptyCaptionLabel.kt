/*
 * Composable label provider that always returns null.
 */
package app.billing

import androidx.compose.runtime.Composable

val EmptyCaptionLabel: @Composable () -> String? = { null }
