/*
 * Holds per-user rules, with the expiry defaulting to one week.
 */
package com.dorterel.transfer.core.models.user

import com.dorterel.transfer.core.models.Expiration

data class UserRules(
    val defaultExpiry: String = Expiration.ONE_WEEK.value
)
