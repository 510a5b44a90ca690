/*
 * Metadata body requiring both security hash and recipient id as non-null; password stays null.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailTransferMetadataBody(
    override val securityHash: String,
    override val recipientId: String,
) : BaseTransferMetadataBody(securityHash, recipientId)
