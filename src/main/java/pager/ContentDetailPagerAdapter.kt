/*
 * Shows the content detail screen's files as pages. ListAdapter diffs each new list with SameKey.
 * Each page's holder is inflated from item_content_page and bound to its file.
 */
package pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorterel.transfer.R
import content.Content
import content.DownloadContent
import listeners.ContentListener
import preview.ContentPageViewHolder

/** The content detail screen's pages, one a file. */
class ContentDetailPagerAdapter(var previewListener: ContentListener?) :
    ListAdapter<Content, ContentPageViewHolder>(SameKey) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentPageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_content_page, parent, false))

    override fun onBindViewHolder(holder: ContentPageViewHolder, position: Int) {
        // Every item must be a DownloadContent, because any other Content makes this cast throw.
        holder.bind(getItem(position) as DownloadContent)
    }

    private object SameKey : DiffUtil.ItemCallback<Content>() {
        /**
         * An unchanged key counts as the same page. A changed file under that key is rebound in
         * place and is not removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Content, newItem: Content) = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem == newItem
    }
}
