package app.billing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorterel.transfer.R

/**
 * The package's store price, per month or per year after its cycle; null without a package.
 */
@Composable
fun PackagePriceLabel(originalPrice: String?, cycle: BillingCycle): String? =
    originalPrice?.let {
        stringResource(
            if (cycle == BillingCycle.MONTHLY) R.string.subscriptions_price_per_month else R.string.subscriptions_price_per_year,
            it
        )
    }

/**
 * The yearly saving in percent, shown on the yearly card only and only when there is one.
 */
@Composable
fun PackageDiscountLabel(discount: Int, cycle: BillingCycle): String? =
    if (cycle == BillingCycle.YEARLY && discount > 0) {
        stringResource(R.string.subscriptions_save_percent_label, discount)
    } else {
        null
    }
