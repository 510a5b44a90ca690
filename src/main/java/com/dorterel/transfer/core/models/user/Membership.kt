/*
 * Ties a role and storage-full flag to an account and subdomain name.
 */
package com.dorterel.transfer.core.models.user

data class Membership(
    val id: Int,
    val role: String,
    val isStorageFull: Boolean,
    val account: Account,
    val subdomainName: String,
)
