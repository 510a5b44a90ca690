package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a screen's ComposeView ([view]) shows, in semantics order. */
@OptIn(ExperimentalComposeUiApi::class)
fun screenTexts(view: View): List<String> {
    val found = mutableListOf<String>()
    fun collect(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
        node.children.forEach { collect(it) }
    }
    // Compose lays out a changed screen when it is drawn; nothing draws here, so as Compose's
    // own test rules do, the screen is laid out before reading.
    val root = (view as ViewGroup).getChildAt(0) as ViewRootForTest
    root.measureAndLayoutForTest()
    collect(root.semanticsOwner.unmergedRootSemanticsNode)
    return found
}
