package store

import pager.ContentTab

/** The tabs the content detail screen opens with. */
object ContentTabStore {
    var tabs: List<ContentTab> = emptyList()
}
