/*
 * Composable content for a subscription card: a centred, padded column with a title section above
 * a feature list, both using the same accent color. Invoking the object either emits this layout
 * into the given composer or skips the whole group when nothing changed.
 */
package app.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SubscriptionInfoContent(
    private val title: String,
    private val subtitle: String,
    private val highlighted: Boolean,
    private val accentColor: Long,
    private val features: Array<String>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // The changed value p2 masked with 11 equals 2 only when no input changed. For example, p2
        // of 2 or 6 gives 2, so the group is skipped if the composer allows it, while p2 of 3
        // gives 3 and the layout is built.
        if (p2 and 11 != 2 || !p1.skipping) {
            val paramOne = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp)
            val paramTwo: Modifier = paramOne
            // The layout is built as a composable lambda and then called directly with the same
            // composer and a changed value of 0.
            val content: @Composable () -> Unit = {
                Column(paramTwo, Arrangement.Top, Alignment.CenterHorizontally) {
                    SubscriptionTitle(
                        modifier = null,
                        titleText = title,
                        subtitleText = subtitle,
                        highlighted = highlighted,
                        accentColor = accentColor,
                    )
                    // Feature list column, 8dp between items
                    val featuresArrangement = Arrangement.spacedBy(8.dp)
                    Column(Modifier, featuresArrangement, Alignment.CenterHorizontally) {
                        SubscriptionFeatureList(
                            modifier = null,
                            features = features,
                            accentColor = accentColor,
                        )
                    }
                }
            }
            (content as (Composer, Int) -> Unit)(p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }

}
