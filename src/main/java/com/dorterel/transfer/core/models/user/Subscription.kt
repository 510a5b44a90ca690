/*
 * Holds a subscription id plus optional end, interval, payment and status text.
 */
package com.dorterel.transfer.core.models.user

data class Subscription(
    val id: Int,
    val endsAt: String?,
    val interval: String?,
    val paymentMethod: String?,
    val status: String?,
)
