package com.dorterel.transfer.core.models.transferoverview

import ii.p_2

data class TransferOverview(
    @p_2(name = "id") val id: String,
    @p_2(name = "from") val from: String?,
    @p_2(name = "state") val state: String,
    @p_2(name = "size") val size: Long,
    @p_2(name = "shortened_url") val shortenedUrl: String,
    @p_2(name = "security_hash") val securityHash: String,
    @p_2(name = "password_protected") val isPasswordProtected: Boolean,
    @p_2(name = "message") val message: String?,
    @p_2(name = "display_name") val displayName: String,
    @p_2(name = "recommended_filename") val recommendedFileName: String,
    @p_2(name = "created_at") val createdAt: String,
    @p_2(name = "uploaded_at") val uploadedAt: String,
    @p_2(name = "expires_at") val expiresAt: String?,
    @p_2(name = "expiry_in_seconds") val expiryInSeconds: Long?,
    @p_2(name = "number_link_downloads") val numberLinkDownloads: Long?,
    @p_2(name = "files") val files: List<TransferOverviewFile>,
    @p_2(name = "creator") val creator: Creator?,
    @p_2(name = "recipients") val recipients: List<Recipient>,
    @p_2(name = "paid") val paid: Boolean?
) {
    val isLinkTransfer: Boolean
        get() = recipients.isEmpty()

    /**
     * Builds a transfer url starting from the transfer ID.
     * - .../downloads/{transferID}/{recipientID}/{recipientSecurityHash} in case
     *     these information are available.
     * - .../downloads/{transferID}/{transferSecurityHash} fallback
     * - The short url provided by the service {shortenUrl} as last fallback if the above is not
     *     present
     */
    fun buildTransferUrl(): String {
        if (id.isNotEmpty()) {
            // If a recipient is available, the link is generated starting from such recipient
            // rather than the sender.
            if (recipients.isNotEmpty()) {
                recipients[0].run {
                    val rId = id
                    val rSecurityHash = securityHash
                    if (rId != null && rSecurityHash != null) {
                        return "https://sharing.example/downloads/${this@TransferOverview.id}/$rId/$rSecurityHash"
                    }
                }
            }

            // If the recipient is not available then fallback to the transfer
            // information for the link generation
            if (securityHash.isNotEmpty()) {
                return "https://sharing.example/downloads/$id/$securityHash"
            }
        }
        return shortenedUrl
    }
}
