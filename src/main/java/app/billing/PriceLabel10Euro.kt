/*
 * Label lambda that emits only an empty replaceable group and returns a fixed, parenthesised
 * monthly price text.
 */
package app.billing

import androidx.compose.runtime.Composer

internal object PriceLabel10Euro : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceableGroup(-1738659270)
        composer.endReplaceableGroup()
        return "(€10 per month)"
    }
}
