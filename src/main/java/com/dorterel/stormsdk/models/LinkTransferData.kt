/*
 * Holds the same fields as EmailTransferData except recipients, for a link transfer.
 */
package com.dorterel.stormsdk.models

import android.net.Uri

data class LinkTransferData(
    val senderEmail: String,
    val title: String,
    val message: String,
    val files: List<Uri>,
    val expiration: String,
    val password: String?
)
