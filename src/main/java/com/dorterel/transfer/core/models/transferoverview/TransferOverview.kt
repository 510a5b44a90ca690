package com.dorterel.transfer.core.models.transferoverview

import com.squareup.moshi.Json

data class TransferOverview(
    @Json(name = "id") val id: String,
    @Json(name = "from") val from: String?,
    @Json(name = "state") val state: String,
    @Json(name = "size") val size: Long,
    @Json(name = "shortened_url") val shortenedUrl: String,
    @Json(name = "security_hash") val securityHash: String,
    @Json(name = "password_protected") val isPasswordProtected: Boolean,
    @Json(name = "message") val message: String?,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "recommended_filename") val recommendedFileName: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "uploaded_at") val uploadedAt: String,
    @Json(name = "expires_at") val expiresAt: String?,
    @Json(name = "expiry_in_seconds") val expiryInSeconds: Long?,
    @Json(name = "number_link_downloads") val numberLinkDownloads: Long?,
    @Json(name = "files") val files: List<TransferOverviewFile>,
    @Json(name = "creator") val creator: Creator?,
    @Json(name = "recipients") val recipients: List<Recipient>,
    @Json(name = "paid") val paid: Boolean?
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
