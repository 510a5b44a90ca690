/*
 * Names a file with its size, plus optional Uri, path and unique name.
 */
package com.dorterel.stormsdk.models

import android.net.Uri

data class FileInfo(
    val name: String,
    val size: Long,
    val uri: Uri?,
    val filePath: String? = null,
    val uniqueName: String? = null
)
