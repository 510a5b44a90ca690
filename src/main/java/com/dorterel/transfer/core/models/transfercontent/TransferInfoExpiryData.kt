/*
 * Holds the expiration text with flags for unlocked expiration and warning.
 */
package com.dorterel.transfer.core.models.transfercontent

data class TransferInfoExpiryData(
    val expirationText: String,
    val expirationUnlocked: Boolean,
    val isWarning: Boolean
)
