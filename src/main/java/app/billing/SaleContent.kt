/*
 * Sale screen content: text resource ids, billing-cycle entries and prices, and the chosen store
 * package, or null.
 */
package app.billing

import com.revenuecat.purchases.Package

data class SaleContent(
    val planOptionId: Int,
    val title: Int,
    val subtitle: Int,
    val description: Int,
    val subscribeButton: Int,
    val billingCycle: List<BillingCycleItemContent>,
    val billingCycleContent: BillingCycleContent,
    val selectedPackage: Package?,
)
