/*
 * Supplies scroll semantics for accessibility as a one-argument function over a semantics
 * receiver. Each call builds a scroll axis range from two value lambdas over the same scroll
 * state, marked with the reverse flag. It stores that range as the horizontal or the vertical
 * range according to the horizontal flag. Only when scroll actions are enabled does it also
 * register a scrollBy action, which runs in the given coroutine scope against that same state.
 */
package app.transfer.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import semantics.AccessibilityAction
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsConfiguration
import semantics.SemanticsDelegates
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver

class ScrollSemanticsAction(
    val reverseScrolling: Boolean,
    val horizontal: Boolean,
    val hasScrollAction: Boolean,
    val scrollState: ScrollState,
    val scope: CoroutineScope
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val semantics = p1 as SemanticsPropertyReceiver
        val state = scrollState
        val range = ScrollAxisRange(
            ScrollValueLambda(state, 0),
            ScrollValueLambda(state, 1),
            reverseScrolling
        )
        val isHorizontal = horizontal
        if (isHorizontal) {
            SemanticsProperties.horizontalScrollAxisRange.setValue(semantics, SemanticsDelegates.properties[7], range)
        } else {
            SemanticsProperties.verticalScrollAxisRange.setValue(semantics, SemanticsDelegates.properties[6], range)
        }
        if (hasScrollAction) {
            val scrollLambda = ScrollByAction(
                scope,
                isHorizontal,
                state
            )
            val key = SemanticsActions.scrollBy
            val action = AccessibilityAction(null, scrollLambda)
            (semantics as SemanticsConfiguration).set(key, action)
        }
        return Unit
    }
}
