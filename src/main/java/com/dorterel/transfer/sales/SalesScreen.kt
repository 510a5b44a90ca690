package com.dorterel.transfer.sales

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.billing.HandleEventReference
import app.billing.SalesContent

/**
 * The paywall of the sales fragment: its view model's state, purchases through the fragment, and
 * closing as a back press.
 */
@Composable
fun SalesScreen(sales: SalesFragment) {
    val viewModel = sales.salesViewModel
    val state by viewModel.uiStateFlow.collectAsState()
    SalesContent(
        state = state,
        onClose = { sales.requireActivity().onBackPressedDispatcher.onBackPressed() },
        onSubscribe = { pkg -> sales.purchase(pkg) },
        onEvent = HandleEventReference(viewModel),
    )
}
