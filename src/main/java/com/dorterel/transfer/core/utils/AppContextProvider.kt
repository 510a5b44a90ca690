package com.dorterel.transfer.core.utils

import android.content.Context
import android.net.Uri
import app.support2.FileMetadataReader
import com.dorterel.transfer.core.models.FileItem
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.models.transfercontent.SendTransferInfoUIModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Хранит [selectedUri] и счётчик [pendingCount]. Собирает [TransferFileUIModel] из Uri:
 * ширину и высоту получает в корутине на диспетчере, имя и размер читает через [FileMetadataReader]
 */
class AppContextProvider(
    @JvmField val context: Context,
    private val dispatchers: Marker
) {

    @JvmField
    var pendingCount: Int = 0

    @JvmField
    var selectedUri: Uri? = null

    @JvmName("loadFromUri")
    suspend fun buildFileModel(uri: Uri): TransferFileUIModel {

        // The cast fails with ClassCastException unless dispatchers is a DependencyHolder; the
        // dimensions are read on its dispatcher.
        val size = withContext((dispatchers as DependencyHolder).instance) {

            loadImageDimensions(context, uri)

        }

        // Теперь читаем метаданные
        val reader = FileMetadataReader(context, uri)

        // A file whose name cannot be read is rejected here instead of being given an empty name.
        if (reader.fileName() == null) {
            throw NullPointerException(
                "Failed reading selected file: ${reader.fileName()}"
            )
        }

        // Each call draws a new random id, so the same Uri built twice gives two distinct items.
        // Width and height are cut to Int.
        return TransferFileUIModel(
            fileItem = FileItem(

                id = UUID.randomUUID().toString(),

                name = reader.fileName() ?: "",

                size = reader.fileSize(),

                width = size.first.toInt(),

                height = size.second.toInt(),

                previewUrl = uri.toString()
            ),
            isSelected = false
        )
    }

    /** Name and size of the file behind [uri], as one item of the transfer [transferId]. */
    suspend fun loadTransferInfo(uri: Uri, transferId: String): SendTransferInfoUIModel =
        withContext((dispatchers as DependencyHolder).instance, TransferInfoLoader(this, uri, transferId, null).asBlock())

    private suspend fun CoroutineScope.loadImageDimensions(context: Context, uri: Uri): Pair<Int, Int> =
        ImageDimensionsLoader(this@AppContextProvider, uri, null).asBlock<Pair<Int, Int>>()(this)

    // The loaders are the compiled bodies of these suspend blocks.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asBlock() = this as suspend CoroutineScope.() -> T
}
