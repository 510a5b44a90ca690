/*
 * Data class holding a message and title as a BaseTransferUIModel.
 */
package com.dorterel.transfer.core.models.transfercontent

data class TransferMessageUIModel(
    val message: String,
    val title: String
) : BaseTransferUIModel
