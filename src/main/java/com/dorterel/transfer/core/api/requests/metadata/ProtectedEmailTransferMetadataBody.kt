/*
 * Email metadata body that also requires a password; all three inherited fields are overridden as
 * non-null strings.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectedEmailTransferMetadataBody(
    override val securityHash: String,
    override val recipientId: String,
    override val password: String,
) : BaseTransferMetadataBody(securityHash, recipientId, password)
