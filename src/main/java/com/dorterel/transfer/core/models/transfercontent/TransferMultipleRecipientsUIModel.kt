/*
 * Data class wrapping a list of Recipient values as a BaseTransferUIModel.
 */
package com.dorterel.transfer.core.models.transfercontent

import com.dorterel.transfer.core.models.transferoverview.Recipient

data class TransferMultipleRecipientsUIModel(
    val recipients: List<Recipient>
) : BaseTransferUIModel
