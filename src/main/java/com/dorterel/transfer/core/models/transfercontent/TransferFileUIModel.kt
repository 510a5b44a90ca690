/*
 * Pairs a FileItem with a selection flag that can be changed in place.
 */
package com.dorterel.transfer.core.models.transfercontent

import com.dorterel.transfer.core.models.FileItem

data class TransferFileUIModel(
    val fileItem: FileItem,
    var isSelected: Boolean
) : BaseTransferUIModel
