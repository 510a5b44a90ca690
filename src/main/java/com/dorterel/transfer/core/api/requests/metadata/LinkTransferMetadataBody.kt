package com.dorterel.transfer.core.api.requests.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LinkTransferMetadataBody(
    override val securityHash: String,
) : BaseTransferMetadataBody(securityHash)
