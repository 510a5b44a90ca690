/*
 * Pairs a file id with a content type, which defaults to UNKNOWN, and a preview URL that may be
 * null.
 */
package com.dorterel.transfer.core.models.previews

import com.dorterel.transfer.core.models.FileContentType

data class TransferPreviewData(
    val fileId: String,
    val contentType: FileContentType = FileContentType.UNKNOWN,
    val previewUrl: String?
)
