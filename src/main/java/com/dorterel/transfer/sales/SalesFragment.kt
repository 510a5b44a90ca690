/*
 * Hosts the Compose sales screen, gives the view model the subscription context from the
 * navigation arguments, logs a page view once the view exists, and runs purchases through the host
 * activity before handing every result to the view model.
 */
package com.dorterel.transfer.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.revenuecat.purchases.Package
import com.dorterel.transfer.MainActivity
import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult
import app.billing.LogSalesPageViewedLambda
import app.billing.PostPurchaseProcess
import app.billing.SubscriptionViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalesFragment : Fragment() {

    internal val salesViewModel: SubscriptionViewModel by viewModel()

    private val args: SalesFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SalesScreen(sales = this@SalesFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the logging coroutine is launched, so the value is already set when that
        // coroutine runs.
        salesViewModel.subscriptionContext = args.subscriptionContext
        // Tied to the view's lifecycle, so the log call is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            LogSalesPageViewedLambda(salesViewModel, null).invokeSuspend(Unit)
        }
    }

    suspend fun purchase(pkg: Package?) {
        // A detached fragment has no activity, and null is not a MainActivity, so that case also
        // gives IncorrectConfiguration.
        val currentActivity = activity
        val result: PurchaseSubscriptionResult =
            if (currentActivity is MainActivity) {
                currentActivity.purchasePackage(pkg)
            } else {
                PurchaseSubscriptionResult.IncorrectConfiguration
            }
        salesViewModel.handleEvent(PostPurchaseProcess(result))
    }
}
