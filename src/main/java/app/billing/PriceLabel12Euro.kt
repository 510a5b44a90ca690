/*
 * Label lambda that emits only an empty replaceable group and returns a fixed monthly price text.
 */
package app.billing

import androidx.compose.runtime.Composer

internal object PriceLabel12Euro : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceableGroup(-1894901448)
        composer.endReplaceableGroup()
        return "€12 / month"
    }
}
