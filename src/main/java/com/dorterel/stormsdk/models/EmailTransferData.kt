/*
 * Request data for an email transfer: sender, title, message, recipient addresses, file Uris,
 * expiration and optional password.
 */
package com.dorterel.stormsdk.models

import android.net.Uri

data class EmailTransferData(
    val senderEmail: String,
    val title: String,
    val message: String,
    val recipients: List<String>,
    val files: List<Uri>,
    val expiration: String,
    val password: String?
)
