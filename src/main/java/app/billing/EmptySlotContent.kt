/*
 * Slot content lambda that emits only an empty replaceable group and returns null as its text.
 */
package app.billing

import androidx.compose.runtime.Composer

internal object EmptySlotContent : Function2<Composer, Int, String?> {
    override fun invoke(composer: Composer, changed: Int): String? {
        composer.startReplaceableGroup(-732754792)
        composer.endReplaceableGroup()
        return null
    }
}
