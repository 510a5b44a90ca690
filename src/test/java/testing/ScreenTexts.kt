package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a screen's ComposeView ([view]) shows, in semantics order. */
fun screenTexts(view: View): List<String> =
    screenNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The semantics nodes of a screen's ComposeView ([view]), each before its children. */
@OptIn(ExperimentalComposeUiApi::class)
fun screenNodes(view: View): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // Compose lays out a changed screen when it is drawn; nothing draws here, so as Compose's
    // own test rules do, the screen is laid out before reading.
    val root = (view as ViewGroup).getChildAt(0) as ViewRootForTest
    root.measureAndLayoutForTest()
    return all(root.semanticsOwner.unmergedRootSemanticsNode)
}
