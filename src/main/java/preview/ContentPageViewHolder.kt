package preview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorterel.transfer.R
import com.dorterel.transfer.contentdetails.ui.widget.ContentImageView
import com.dorterel.transfer.contentdetails.ui.widget.PlayPauseButton
import com.dorterel.transfer.core.models.FileContentType
import com.dorterel.transfer.core.utils.FileTypeResolver
import content.DownloadContent

/**
 * A page of the content detail screen: the file's name; once downloaded, an image is shown and
 * audio or video gets its play button.
 */
class ContentPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: ContentImageView = view.findViewById(R.id.contentPageImage)
    private val playPause: PlayPauseButton = view.findViewById(R.id.contentPagePlayPause)
    private val name: TextView = view.findViewById(R.id.contentPageName)

    fun bind(content: DownloadContent) {
        name.text = content.fileItem.readableName()
        val type = FileTypeResolver.resolveFileType(content.fileItem.name)
        image.visibility = if (content.isDownloaded && type == FileContentType.IMAGE) View.VISIBLE else View.GONE
        if (image.visibility == View.VISIBLE) {
            image.loadImage("${content.fileItem.width}:${content.fileItem.height}", content.file.path, R.drawable.ic_preview_error)
        }
        val playable = type == FileContentType.AUDIO || type == FileContentType.VIDEO
        playPause.visibility = if (content.isDownloaded && playable) View.VISIBLE else View.GONE
    }

    /** Shows the play button again when the page is left. */
    fun pause() {
        playPause.currentResId = R.drawable.vd_play
        playPause.setImageResource(playPause.currentResId)
    }

    fun resume() = Unit
}
