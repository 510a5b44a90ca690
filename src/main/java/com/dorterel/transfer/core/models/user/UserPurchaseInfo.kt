/*
 * Carries one purchase's app user id, product id and sandbox flag.
 */
package com.dorterel.transfer.core.models.user

data class UserPurchaseInfo(
    val revenueCatAppUserId: String,
    val productId: String,
    val isSandBox: Boolean
)
