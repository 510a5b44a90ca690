/*
 * Accessibility semantics for one segment, passed to Modifier.semantics. It marks the segment as a
 * button with its selected flag, gives the description matching that flag, and makes the click
 * action select this segment's index.
 */
package ui.segment

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

class SegmentSemanticsLambda(
    private val selected: Boolean,
    private val selectedLabel: String,
    private val unselectedLabel: String,
    private val state: SegmentState,
    private val index: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.selected = selected
        semantics.role = Role.Button
        semantics.onClick(label = null) {
            state.onSelected(index)
            // Returning true reports the click action as handled.
            true
        }
        semantics.contentDescription = if (selected) selectedLabel else unselectedLabel
    }
}
