/*
 * Label lambda that opens and closes an empty replaceable group, so it emits nothing, and returns
 * null.
 */
package app.billing

import androidx.compose.runtime.Composer

internal object EmptyLabelContent : Function2<Composer, Int, String?> {
    override fun invoke(composer: Composer, changed: Int): String? {
        composer.startReplaceableGroup(-810875881)
        composer.endReplaceableGroup()
        return null
    }
}
