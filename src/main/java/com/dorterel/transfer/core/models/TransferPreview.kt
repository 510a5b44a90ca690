/*
 * Pairs a file id with a preview URL that may be null.
 */
package com.dorterel.transfer.core.models

data class TransferPreview(
    val fileId: String,
    val previewUrl: String?
)
