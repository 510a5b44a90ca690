/*
 * Fetches packages and either moves to step 4 when there is no subscription or updates the UI
 * state. In that update, packageStatus becomes 3 for an empty map and 2 otherwise. Each entry's
 * packages become per-cycle items with lazily evaluated price, discount and savings labels. The
 * raw map is kept as packageMap.
 */
package app.billing

import app.purchase.NoSubscription
import app.purchase.SubscriptionSnapshot
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

internal suspend fun loadPackages(viewModel: SubscriptionViewModel) {
    when (
        val result =
            viewModel.packagesUseCase.getPackages()
    ) {

        is NoSubscription -> viewModel.setStep(4)
        is SubscriptionSnapshot ->
            viewModel.uiState.update { saleState ->
                saleState.copy(
                    packageStatus = if (result.entries.isEmpty()) 3 else 2,
                    offerings = result.entries.mapValues { (_, packages) ->
                        val monthlyMicros =
                            packages[BillingCycle.MONTHLY]?.product?.price?.amountMicros ?: 0L
                        // A missing package, product or price counts as 0 micros.
                        val yearlyMicros =
                            packages[BillingCycle.YEARLY]?.product?.price?.amountMicros ?: 0L
                        // The discount and yearly price come from the whole group, so every cycle
                        // in it receives the same values along with its own cycle.
                        packages.map { packageEntry ->
                            val monthly = monthlyMicros.toDouble()
                            // Example: monthly 10,000,000 and yearly 96,000,000 micros give
                            // (10,000,000 − 8,000,000) / 10,000,000 × 100 = 20.
                            val yearly = yearlyMicros.toDouble()
                            // Percentage saved per month by paying yearly instead of monthly
                            val discount = if (monthly != 0.0 && yearly != 0.0) {
                                ((monthly - yearly / 12) / monthly * 100).roundToInt()
                            } else {
                                // If either price is zero, the discount is 0 and no division by
                                // zero occurs.
                                0
                            }
                            val cycle = packageEntry.key
                            val originalPrice = packageEntry.value?.product?.price?.formatted
                            // The labels are lambdas, so their text is produced when composed, not
                            // during this state update.
                            BillingCycleItemContent(
                                cycle,
                                { PackagePriceLabel(originalPrice, cycle) },
                                { PackageDiscountLabel(discount, cycle) },
                                { YearlySavingsLabel(yearly, packageEntry) }
                            )
                        }
                    },
                    packageMap =
                        result.entries
                )
            }
    }
}
