/*
 * Label lambda that emits only an empty replaceable group and returns a fixed monthly price text.
 */
package app.billing

import androidx.compose.runtime.Composer

internal object PriceLabel23Euro : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceableGroup(-888996970)
        composer.endReplaceableGroup()
        return "€23 / month"
    }
}
