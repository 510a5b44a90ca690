/*
 * Bundles a transfer with its details, a flag that marks it as sent, and a local file item id.
 */
package com.dorterel.transfer.core.models.transfercontent

import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails

data class TransferContentData(
    val transfer: Transfer,
    val transferDetails: TransferDetails,
    val isSentTransfer: Boolean,
    val fileItemLocalId: String,
)
