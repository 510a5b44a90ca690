package com.dorterel.transfer.core.api.requests.download

/**
 * Protected email download body that requires both a recipient ID and a password. Domain user
 * stays null, and intent stays auto.
 */
open class DownloadProtectedEmailTransferBody(
    override val securityHash: String,
    override val recipientId: String,
    override val password: String,
    override val fileIds: List<String>
) : BaseDownloadTransferBody(
    securityHash = securityHash,
    recipientId = recipientId,
    password = password,
    fileIds = fileIds
)
