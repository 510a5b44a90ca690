/*
 * Label lambda that emits an empty replaceable group and returns a fixed discount text.
 */
package app.billing

import androidx.compose.runtime.Composer

internal object SaveLabel17 : Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceableGroup(-1816780359)
        composer.endReplaceableGroup()
        return "Save 17%"
    }
}
