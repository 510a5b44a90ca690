package app.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp

class SubscriptionInfoContent(
    private val title: String,
    private val subtitle: String,
    private val highlighted: Boolean,
    private val accentColor: Long,
    private val features: Array<String>,
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 11 != 2 || !p1.skipping) {
            val paramOne = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp)
            val paramTwo: Modifier = paramOne
            p1.startReplaceableGroup(-483455358)
            val columnMeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p1)
            p1.startReplaceableGroup(-1323940314)
            val composeScopeDensity = p1.consume(LocalDensity)
            val composeScopeLayoutDirection = p1.consume(LocalLayoutDirection)
            val composeScopeViewConfig = p1.consume(LocalViewConfiguration)
            val materializer = materializerOf(paramTwo)
            if (p1.applier !is Applier<*>) {
                invalidApplier()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(ComposeUiNode.Constructor)
            } else {
                p1.useNode()
            }
            p1.disableReusing()
            val updater = Updater<ComposeUiNode>(p1)
            updater.set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(composeScopeDensity, ComposeUiNode.SetDensity)
            updater.set(composeScopeLayoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(composeScopeViewConfig, ComposeUiNode.SetViewConfiguration)
            p1.enableReusing()
            materializer(SkippableUpdater(p1), p1, 0)
            p1.startReplaceableGroup(2058660585)
            SubscriptionTitle(
                modifier = null,
                titleText = title,
                subtitleText = subtitle,
                highlighted = highlighted,
                accentColor = accentColor,
                p1 = p1,
                p2 = 0,
                p3 = 1
            )
            // Feature list column, 8dp between items
            val featuresArrangement = Arrangement.spacedBy(8.dp)
            p1.startReplaceableGroup(-483455358)
            val featuresMeasurePolicy =
                columnMeasurePolicy(featuresArrangement, Alignment.CenterHorizontally, p1)
            p1.startReplaceableGroup(-1323940314)
            val featuresDensity = p1.consume(LocalDensity)
            val featuresLayoutDirection = p1.consume(LocalLayoutDirection)
            val featuresViewConfig = p1.consume(LocalViewConfiguration)
            val featuresMaterializer = materializerOf(Modifier)
            if (p1.applier !is Applier<*>) {
                invalidApplier()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(ComposeUiNode.Constructor)
            } else {
                p1.useNode()
            }
            p1.disableReusing()
            val featuresUpdater = Updater<ComposeUiNode>(p1)
            featuresUpdater.set(featuresMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            featuresUpdater.set(featuresDensity, ComposeUiNode.SetDensity)
            featuresUpdater.set(featuresLayoutDirection, ComposeUiNode.SetLayoutDirection)
            featuresUpdater.set(featuresViewConfig, ComposeUiNode.SetViewConfiguration)
            p1.enableReusing()
            featuresMaterializer(SkippableUpdater(p1), p1, 0)
            p1.startReplaceableGroup(2058660585)
            SubscriptionFeatureList(
                modifier = null,
                features = features,
                accentColor = accentColor,
                composer = p1,
                changed = 64,
                p4 = 1
            )
            p1.endReplaceableGroup()
            p1.endNode()
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()
            p1.endNode()
            p1.endReplaceableGroup()
            p1.endReplaceableGroup()
        } else {
            p1.skipToGroupEnd()
        }
    }

}
