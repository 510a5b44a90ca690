/*
 * Pairs a transfer id, upload token and security hash with optional upload files.
 */
package com.dorterel.stormsdk.models

data class UploadData(
    val transferId: String,
    val stormUploadToken: String,
    val securityHash: String,
    val filesForUpload: List<FileForUpload>? = null
)
