package listeners

import content.DownloadContent
import pager.ContentTab

/** What the content detail screen shows of its pages' downloads. */
interface ContentDetailView {
    fun updateDownloadProgress(progress: Int)

    fun onItemStarted(item: DownloadContent)

    fun onItemCancelled(item: DownloadContent)

    fun onItemUpdated(item: DownloadContent)

    fun showErrorSnackbar(item: DownloadContent)

    /** A transfer was opened after the screen (a deep link's): its pages are shown. */
    fun onOpened()
}

/** Acts for the content detail screen's pages: retry starts a failed download again. */
interface ContentListener {
    fun retry(item: DownloadContent)
}

/** Told which tab the content detail screen selected. */
interface TabSelectionListener {
    fun onTabSelected(tab: ContentTab)
}
