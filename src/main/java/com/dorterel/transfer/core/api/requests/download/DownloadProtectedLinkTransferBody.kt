/*
 * Protected link download body that requires a password but no recipient. Domain user stays null,
 * and intent stays auto.
 */
package com.dorterel.transfer.core.api.requests.download

open class DownloadProtectedLinkTransferBody(
    override val securityHash: String,
    override val password: String,
    override val fileIds: List<String>
) : BaseDownloadTransferBody(
    securityHash = securityHash,
    password = password,
    fileIds = fileIds
)
