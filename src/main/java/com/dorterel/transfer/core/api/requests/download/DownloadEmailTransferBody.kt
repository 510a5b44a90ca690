/*
 * Email download body that adds a required recipient ID. Password and domain user stay null, and
 * intent stays auto.
 */
package com.dorterel.transfer.core.api.requests.download

open class DownloadEmailTransferBody(
    override val securityHash: String,
    override val recipientId: String,
    override val fileIds: List<String>
) : BaseDownloadTransferBody(
    securityHash = securityHash,
    recipientId = recipientId,
    fileIds = fileIds
)
