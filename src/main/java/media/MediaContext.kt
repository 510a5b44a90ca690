package media

import android.content.ContentResolver
import android.content.Context
import com.dorterel.transfer.core.utils.TransferFileUtils

/** What saving a transfer's files to the device works with: the context, its content resolver and the file copier. */
class MediaContext(val context: Context, val fileUtils: TransferFileUtils) {
    val resolver: ContentResolver get() = context.contentResolver
}
