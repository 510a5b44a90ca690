/*
 * Metadata body carrying only the security hash; the inherited recipient id and password stay
 * null.
 */
package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkTransferMetadataBody(
    override val securityHash: String,
) : BaseTransferMetadataBody(securityHash)
