/*
 * Groups an optional id with file info, chunks and block ids, all nullable.
 */
package com.dorterel.stormsdk.models

data class FileForUpload(
    val id: String?,
    val fileInfo: FileInfo? = null,
    val chunks: List<FileChunk>? = null,
    val blockIds: List<String>? = null
)
