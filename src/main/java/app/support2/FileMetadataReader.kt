/*
 * Looks up a content uri's display name and size by querying a single column and reading it from
 * the first row; use closes the cursor after each query.
 */
package app.support2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Reads the display name and size of the file behind [uri] through the content resolver. */
class FileMetadataReader(private val context: Context, private val uri: Uri) {

    fun fileName(): String? = query(OpenableColumns.DISPLAY_NAME) { cursor, index -> cursor.getString(index) }

    fun fileSize(): Long = query(OpenableColumns.SIZE) { cursor, index -> cursor.getLong(index) } ?: 0L

    private fun <T> query(column: String, read: (android.database.Cursor, Int) -> T): T? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            // A missing column (index -1), an empty result or a null cell gives null, so fileName
            // returns null and fileSize returns 0.
            if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) read(cursor, index) else null
        }
}
