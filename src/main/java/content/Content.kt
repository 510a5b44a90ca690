package content

import com.dorterel.transfer.core.models.FileItem
import files.StorageRequest
import java.io.File

/** A page of the content detail screen, known by its key. */
interface Content {
    val key: String

    /** Puts the page's own items in the toolbar menu (pages whose tab replaces the menu). */
    fun refreshMenu()
}

/** A file of a received transfer, shown once the download has written it to [file]; saving asks for storage with it. */
class DownloadContent(val fileItem: FileItem, val file: File) : Content, StorageRequest {
    override val key: String get() = fileItem.id

    var isDownloaded: Boolean = false

    override fun refreshMenu() = Unit
}
