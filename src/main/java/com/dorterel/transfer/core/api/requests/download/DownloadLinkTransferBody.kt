/*
 * Link download body that sets only the security hash and file IDs and leaves the other fields
 * defaulted.
 */
package com.dorterel.transfer.core.api.requests.download

open class DownloadLinkTransferBody(
    override val securityHash: String,
    override val fileIds: List<String>
) : BaseDownloadTransferBody(
    securityHash = securityHash,
    fileIds = fileIds
)
