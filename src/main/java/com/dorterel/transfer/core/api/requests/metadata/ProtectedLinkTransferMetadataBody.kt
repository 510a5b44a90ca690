/*
 * Link metadata body that also requires a password, passed by name so recipientId keeps its null
 * default.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectedLinkTransferMetadataBody(
    override val securityHash: String,
    override val password: String,
) : BaseTransferMetadataBody(securityHash, password = password)
