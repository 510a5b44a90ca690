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
    fun toTransferOverview() = TransferOverview(
        id = id,
        to = from,
        state = TransferState.DOWNLOADABLE.value,
        total_size = size,
        url = transferUrl,
        security_hash = securityHash,
        password_protected = false,
        share_id = "",
        message = title,
        sender = "",
        created_at = creation,
        updated_at = creation,
        expires_at = expiration,
        files = files.map { file -> TransferOverviewFile(id = file.id, name = file.name, size = 0, checksum = "") },
        items = emptyList(),
    )
}
