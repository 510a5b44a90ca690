/*
 * Rebuilds the paywall's origin from a navigation bundle, falling back to PLANS.
 */
package com.dorterel.transfer.sales

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorterel.transfer.core.models.analytics.SubscriptionContext

/**
 * The sales destination's argument: where the paywall was opened from (PLANS when not given).
 */
data class SalesFragmentArgs(
    val subscriptionContext: SubscriptionContext = SubscriptionContext.PLANS,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SalesFragmentArgs {
            // Set so that the serialized enum is resolved with the app's class loader.
            bundle.setClassLoader(SalesFragmentArgs::class.java.classLoader)
            // getSerializable(String) is deprecated on newer APIs. A missing or null entry gives
            // PLANS.
            @Suppress("DEPRECATION")
            return SalesFragmentArgs(
                bundle.getSerializable("subscriptionContext") as SubscriptionContext? ?: SubscriptionContext.PLANS
            )
        }
    }
}
