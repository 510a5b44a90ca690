/*
 * Data class holding a single from string as a BaseTransferUIModel.
 */
package com.dorterel.transfer.core.models.transfercontent

data class TransferOwnerUIModel(
    val from: String
) : BaseTransferUIModel
