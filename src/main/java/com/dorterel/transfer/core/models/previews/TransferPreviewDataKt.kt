@file:JvmName("TransferPreviewDataKt")

package com.dorterel.transfer.core.models.previews

import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import com.dorterel.transfer.core.utils.FileTypeResolver

// The content type is derived from the file name; no preview URL is known yet
fun TransferOverview.mapToPreviews(): List<TransferPreviewData> {
    return files.map { file ->
        TransferPreviewData(
            fileId = file.id,
            contentType = FileTypeResolver.resolveFileType(file.name),
            previewUrl = null
        )
    }
}
