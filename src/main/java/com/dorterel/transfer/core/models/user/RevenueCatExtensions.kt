/*
 * Adds RevenueCat CustomerInfo helpers that filter entitlements by product identifier, read the
 * first entitlement's store and detect sandbox entitlements, and maps PurchasesError to the app's
 * error result types.
 */
package com.dorterel.transfer.core.models.user

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Store
import com.dorterel.transfer.core.models.errors.ErrorResultType
import com.dorterel.transfer.core.models.errors.NetworkErrorType
import com.dorterel.transfer.core.models.errors.UnknownErrorType

/**
 * Only active entitlements whose product identifier starts with this prefix are returned by
 * activeTransferSubscriptions.
 */
private const val TRANSFER_PRODUCT_PREFIX = "transfer_android"

/**
 * Returns the subscriptions that give access to Transfer app.
 */
fun CustomerInfo.activeTransferSubscriptions(): Collection<EntitlementInfo> =
    this.entitlements.active.values.filter { it.productIdentifier.startsWith(TRANSFER_PRODUCT_PREFIX) }

val CustomerInfo.store: Store?
    get() {
        // Reads the store from the first entitlement in iteration order, or returns null when
        // there are none.
        return this.entitlements.all.values
            .map { it.store }
            .firstOrNull()
    }

fun CustomerInfo.isSandbox(sku: String): Boolean {
    val entitlementsForGivenSku = this.entitlements.all.values.filter {
        it.productIdentifier == sku
    }
    if (entitlementsForGivenSku.isEmpty()) return false

    for (entitlement in entitlementsForGivenSku) {
        if (entitlement.isSandbox) return true
    }
    return false
}

/**
 * A network error becomes NetworkErrorType; any other code becomes UnknownErrorType, and both keep
 * the numeric code and underlying message.
 */
fun PurchasesError.toErrorState(): ErrorResultType {
    return when (code) {
        PurchasesErrorCode.NetworkError -> NetworkErrorType(code.code, underlyingErrorMessage)
        else -> UnknownErrorType(code.code, underlyingErrorMessage)
    }
}
