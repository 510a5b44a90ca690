package config

import listeners.ContentDetailView
import listeners.ContentListener
import listeners.TabSelectionListener

/** What the content detail screen is opened with, and the screen itself while it is shown. */
object ContentDetailConfig {
    /** The key of the page selected first. */
    var contentKey: String = ""
    var contentListener: ContentListener? = null
    var tabSelectionListener: TabSelectionListener? = null

    /** The previews' background colour, or -1 for the theme's. */
    var previewBackgroundColor: Int = -1
    var view: ContentDetailView? = null
}
