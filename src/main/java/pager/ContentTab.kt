package pager

import actions.ToolbarAction
import content.Content

/** A page of the content detail screen with the titles and bottom bar actions shown while it is selected. */
data class ContentTab(
    val content: Content,
    val title: String?,
    val subtitle: String? = null,
    val replacesToolbarMenu: Boolean = false,
    val bottomActions: List<ToolbarAction>? = null,
)
