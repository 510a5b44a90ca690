/*
 * Builds the localized per-month label for the yearly cycle only, showing the currency symbol
 * followed by the yearly micros divided by 12 and rounded to whole units; every other cycle gets
 * null.
 */
package app.billing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.revenuecat.purchases.Package
import com.dorterel.transfer.R
import java.util.Currency
import kotlin.math.roundToInt

@Composable
fun YearlySavingsLabel(
    yearlyPriceMicros: Double,
    packageEntry: Map.Entry<BillingCycle, Package?>
): String? {
    // Calculate monthly price by dividing yearly price by 12
    val monthlyPrice =
        ((yearlyPriceMicros / 12) / 1000000).roundToInt()

    val currency = Currency.getInstance(packageEntry.value?.product?.price?.currencyCode)
    // Example: 95,880,000 micros / 12 = 7,990,000 micros, which is 7.99 units and rounds to 8.
    return if (packageEntry.key == BillingCycle.YEARLY) {
        stringResource(
            id = R.string.subscriptions_save_per_month_label,
            formatArgs = *arrayOf(currency.symbol + monthlyPrice)
        )
    } else {
        null
    }
}
