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
import il.f1_2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import wn.q_2

class SalesFragment : Fragment() {

    private val salesViewModel: f1_2 by viewModel()

    private val args: q_2 by navArgs()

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
        salesViewModel.h = args.a
        viewLifecycleOwner.lifecycleScope.launch {
            salesViewModel.collectSalesEvents()
        }
    }

    suspend fun purchase(pkg: Package?) {
        val currentActivity = activity
        val result: PurchaseSubscriptionResult =
            if (currentActivity is MainActivity) {
                currentActivity.z(pkg)
            } else {
                PurchaseSubscriptionResult.IncorrectConfiguration
            }
        salesViewModel.f(result)
    }
}
