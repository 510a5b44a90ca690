package app.repository

import com.dorterel.transfer.core.models.previews.TransferPreview

/**
 * Preview images of a transfer's files.
 */
interface PreviewRepository {
    suspend fun fetchPreviews(url: String, token: String, password: CharArray?, fileIds: List<String>): List<TransferPreview>
}
