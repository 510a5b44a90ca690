package app.billing

import androidx.compose.runtime.Composable

/**
 * One billing-cycle entry: the cycle and three composable producers for amount, banner and footer
 * text.
 */
data class BillingCycleItemContent(
    val billingCycle: BillingCycle,
    val amount: @Composable () -> String?,
    val bannerText: @Composable () -> String?,
    val footerText: @Composable () -> String?,
)
