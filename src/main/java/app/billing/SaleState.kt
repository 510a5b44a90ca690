package app.billing

import app.ui.filelist.LabeledItem
import com.dorterel.transfer.R
import com.revenuecat.purchases.Package

/**
 * Immutable state of the sale screen. packageStatus is an int-backed enum: 1 loading, 2 packages
 * shown, 3 no packages, 4 failed, 5 purchased, 0 closed.
 * The default is Pro, yearly, status 2, default content, empty tier and sku, empty maps and a
 * hidden dialog.
 */
data class SaleState(
    val planOption: PlanType = PlanType.PRO,
    val billingCycle: BillingCycle = BillingCycle.YEARLY,
    val selectedSegment: LabeledItem = PlanSegments.pro,
    val packageStatus: Int = 2,
    val saleContent: SaleContent = SaleContent(
        0,
        R.string.subscriptions_pro_plan_title,
        R.string.subscriptions_package_pro_plan_subtitle,
        R.array.subscriptions_pro_plan_description,
        R.string.subscriptions_pay_yearly_title,
        emptyList(),
        BillingCycleContent(),
        null
    ),
    val showConfirmationDialog: Boolean = false,
    val selectedTier: String = "",
    val isSubscriptionPurchased: Boolean = false,
    val selectedSku: String = "",
    val packageMap: Map<PlanType, Map<BillingCycle, Package?>> = emptyMap(),
    val offerings: Map<PlanType, List<BillingCycleItemContent>> = emptyMap(),
    val errorStatus: PaywallActions? = null,
    val blockingLoading: Boolean = false,
)
