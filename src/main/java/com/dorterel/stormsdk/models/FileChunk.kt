/*
 * Describes a piece of a file; size and offset default to -1.
 */
package com.dorterel.stormsdk.models

import java.io.File

data class FileChunk(
    val size: Int = -1,
    val offset: Long = -1,
    val file: File? = null,
    val md5: String? = null,
    val announcedTime: Long = 0L
)
