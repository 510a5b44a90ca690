/*
 * Wraps the recipient list that Moshi reads from the JSON key "recipients".
 */
package com.dorterel.transfer.core.models

import com.dorterel.transfer.core.api.responses.transferoverview.RecipientEntity

import com.squareup.moshi.Json

data class TransferRecipients(
  @Json(name = "recipients")
  val recipients: List<RecipientEntity>
)
