/*
 * Holds a sent transfer's id, uploaded text, file count, file size and Android Uri.
 */
package com.dorterel.transfer.core.models.transfercontent

import android.net.Uri

data class SendTransferInfoUIModel(
    val id: String,
    val uploadedText: String,
    val filesAmount: Int,
    val filesSize: Long,
    val uri: Uri
) : BaseTransferUIModel
