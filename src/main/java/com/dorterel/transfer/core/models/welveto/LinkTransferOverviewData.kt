/*
 * Holds a link transfer's summary and files, and converts them into the shared TransferOverview
 * model, filling fields this data lacks with fixed defaults or nulls.
 */
package com.dorterel.transfer.core.models.welveto

import com.dorterel.transfer.core.models.TransferState
import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import com.dorterel.transfer.core.models.transferoverview.TransferOverviewFile

data class LinkTransferOverviewData(
    val id: String,
    val securityHash: String,
    val transferUrl: String,
    val title: String,
    val size: Long,
    val creation: String,
    val expiration: String,
    val from: String,
    val files: List<LinkTransferFileData>,
) {
    /**
     * Title fills both message and displayName, creation fills both createdAt and uploadedAt, and
     * state is always DOWNLOADABLE; file sizes become 0, item types empty strings, and recipients
     * an empty list.
     */
    fun toTransferOverview() = TransferOverview(
        id = id,
        from = from,
        state = TransferState.DOWNLOADABLE.value,
        size = size,
        shortenedUrl = transferUrl,
        securityHash = securityHash,
        isPasswordProtected = false,
        message = title,
        displayName = title,
        recommendedFileName = "",
        createdAt = creation,
        uploadedAt = creation,
        expiresAt = expiration,
        expiryInSeconds = null,
        numberLinkDownloads = null,
        files = files.map { file -> TransferOverviewFile(id = file.id, name = file.name, size = 0, itemType = "") },
        creator = null,
        recipients = emptyList(),
        paid = null,
    )
}
