package com.dorterel.transfer.core.models

import com.dorterel.transfer.core.api.responses.transferoverview.RecipientEntity

import ii.p_2

data class TransferRecipients(
  @p_2(name = "recipients")
  val recipients: List<RecipientEntity>
)
