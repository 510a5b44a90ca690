/*
 * Immutable data class carrying processing and sent flags, upload text, file count, total size and
 * expiry data.
 */
package com.dorterel.transfer.core.models.transfercontent

data class TransferInfoUIModel(
    val isTransferProcessing: Boolean,
    val isSentTransfer: Boolean,
    val uploadedText: String,
    val filesAmount: Int,
    val filesSize: Long,
    val expiryData: TransferInfoExpiryData
) : BaseTransferUIModel
