/*
 * Describes one block the client is given for upload: its id, two timing values in seconds, a
 * presigned PUT URL and the headers for that PUT.
 */
package com.dorterel.stormsdk.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so parsing fails if any key is absent.
 */
@JsonClass(generateAdapter = true)
data class BlockEntity(
        @Json(name = "block_id") val blockId: String,
        @Json(name = "must_upload_by_seconds") val mustUploadBySeconds: Int,
        @Json(name = "must_upload_in_seconds") val mustUploadInSeconds: Int,
        @Json(name = "presigned_put_url") val presignedPutUrl: String,
        @Json(name = "put_request_headers") val putRequestHeaders: Map<String, String>
)
