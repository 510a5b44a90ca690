/*
 * Describes one transfer file as a Parcelable and derives its extension, display name and
 * uppercased size label from its fields.
 */
package com.dorterel.transfer.core.models

import android.content.Context
import android.os.Parcelable
import android.text.format.Formatter

import java.util.NoSuchElementException

import kotlinx.parcelize.Parcelize

@Parcelize
data class FileItem(
    val id: String,
    val name: String,
    val size: Long,
    val width: Int,
    val height: Int,
    var previewUrl: String
) : Parcelable {
    /**
     * split never returns an empty list, so a name without a dot comes back whole.
     */
    fun readFileExtension(): String =
        try {
            name.split(".").last()
        } catch (e: NoSuchElementException) {
            name
        }

    fun readableName(): String =
        if (name.contains("/")) {
            // The +1 skips the slash itself: "a/b/c.txt" gives "c.txt".
            val lastSlashIndex = name.lastIndexOf("/") + 1
            name.substring(lastSlashIndex)
        } else {
            name
        }

    fun readableSize(context: Context): String =
        Formatter.formatFileSize(context, size).uppercase()
}
