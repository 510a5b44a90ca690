/*
 * Awaits the package callback and clears loading only if that callback returns without throwing.
 */
package app.billing

import com.revenuecat.purchases.Package

internal suspend fun SubscriptionViewModel.purchasePackageCoroutine(
    callback: suspend (Package) -> Unit,
    pkg: Package,
) {
    callback(pkg)
    setLoading(false)
}
