/*
 * Data class pairing one recipient email with its downloaded flag.
 */
package com.dorterel.transfer.core.models.transfercontent

data class TransferSingleRecipientUIModel(
    val email: String,
    val isDownloaded: Boolean
) : BaseTransferUIModel
