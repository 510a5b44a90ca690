/*
 * Holds a file's id and name, which LinkTransferOverviewData maps into TransferOverviewFile.
 */
package com.dorterel.transfer.core.models.welveto

data class LinkTransferFileData(
    val id: String,
    val name: String,
)
