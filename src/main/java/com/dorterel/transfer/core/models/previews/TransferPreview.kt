package com.dorterel.transfer.core.models.previews

/**
 * Data class representing the preview of a transfer file.
 *
 * @property fileId unique file identifier
 * @property previewUrl URL to download the preview from
 */
data class TransferPreview(val fileId: String, val previewUrl: String?)
