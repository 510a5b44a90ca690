/*
 * Holds an account's subscription state, storage usage and optional storage and transfer limits.
 */
package com.dorterel.transfer.core.models.user

data class Account(
    val id: Int,
    val hasActiveSubscription: Boolean,
    val storageLimit: Long?,
    val transferLimit: Long?,
    val storageUsed: Long,
    val revenueCatUserId: String,
    val subscription: Subscription?,
)
