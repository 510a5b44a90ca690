package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import com.revenuecat.purchases.Package
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.analytics.SubscriptionContext
import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import app.purchase.RevenueCatLoginHelper
import app.purchase.SkuResolver
import app.session.CollectorFactory
import app.session.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SubscriptionViewModel(
    private val analyticsTracker: CollectorFactory,
    private val getPackagesUseCase: GetPackagesUseCase,
    private val sessionStore: SessionStore,
    private val revenueCatService: RevenueCatLoginHelper,
    private val skuResolver: SkuResolver,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(SubscriptionState())
    val uiStateFlow = mutableUiState.asStateFlow()

    private var subscriptionContext: SubscriptionContext = SubscriptionContext.PLANS

    init {
        setStep(1)

        viewModelScope.launch { getPackages() }
    }

    private suspend fun getPackages() {
    }

    fun onEvent(event: SubscriptionEvent) {
        when (event) {
            is PlanSelectedEvent -> mutableUiState.update { state ->
                when (event.item.id) {
                    1 -> state.copy(
                        plan = SubscriptionPlan.PREMIUM,
                        pricing = event.item,
                        info = state.info.copy(
                            titleResId = R.string.subscriptions_premium_plan_title,
                            subtitleResId = R.string.subscriptions_package_premium_plan_subtitle,
                            descriptionsResId = R.array.subscriptions_premium_plan_description,
                        )
                    )

                    else -> state.copy(
                        plan = SubscriptionPlan.PRO,
                        pricing = event.item,
                        info = state.info.copy(
                            titleResId = R.string.subscriptions_pro_plan_title,
                            subtitleResId = R.string.subscriptions_package_pro_plan_subtitle,
                            descriptionsResId = R.array.subscriptions_pro_plan_description,
                        )
                    )
                }
            }

            is PeriodSelectedEvent -> {
                val info = uiStateFlow.value.info.copy(
                    paymentTypeResId = when (event.period) {
                        SubscriptionPeriod.MONTHLY -> R.string.subscriptions_pay_monthly_title
                        SubscriptionPeriod.YEARLY -> R.string.subscriptions_pay_yearly_title
                    }
                )
                mutableUiState.update { state ->
                    state.copy(
                        period = event.period,
                        info = info
                    )
                }
            }

            is PurchaseClickedEvent -> {
                val plan = uiStateFlow.value.plan
                val period = uiStateFlow.value.period
                val pkg = uiStateFlow.value.packagesByPlan.get(plan)?.get(period)
                if (pkg != null) {
                    mutableUiState.update {
                        it.copy(purchaseText = pkg.product.title, isLoading = true)
                    }
                    viewModelScope.launch { purchasePackage(event.callback, pkg) }
                    val sku = pkg.product.sku
                    viewModelScope.launch { subscribe(sku, true) }
                    mutableUiState.update {
                        it.copy(pendingPurchaseSku = sku)
                    }
                } else {
                    setStep(4)
                }
            }

            is ResultEvent -> viewModelScope.launch {
                handleResult(event.result)
            }
            is SetContextEvent -> subscriptionContext = event.context

            SubscriptionEvent.Reload -> {
                setStep(1)
                viewModelScope.launch { getPackages() }
            }
            SubscriptionEvent.Restore -> {
                mutableUiState.update {
                    viewModelScope.launch { restorePurchases() }
                    it.copy(isPurchasing = true)
                }
            }
            SubscriptionEvent.Login -> viewModelScope.launch { login() }
            SubscriptionEvent.Privacy -> viewModelScope.launch { privacy() }
            SubscriptionEvent.Legal -> viewModelScope.launch { legal() }
            SubscriptionEvent.Refresh -> {
                setLoading(true)
                viewModelScope.launch { refresh() }
            }
            SubscriptionEvent.Subscribe -> viewModelScope.launch { subscribeDefault() }
            SubscriptionEvent.Close -> viewModelScope.launch { close() }
        }
    }

    private suspend fun handleResult(result: PurchaseSubscriptionResult) {
    }

    fun setLoading(loading: Boolean) {
        mutableUiState.update { it.copy(isLoading = loading) }
    }

    fun clearError() {
        mutableUiState.update { it.copy(errorAction = null) }
    }

    fun setError(action: SubscriptionErrorAction) {
        mutableUiState.update { it.copy(errorAction = action) }
    }

    fun setStep(step: Int) {
        mutableUiState.update { it.copy(step = step) }
    }


    private suspend fun purchasePackage(callback: PurchaseCallback, pkg: Package?) {

    }

    private suspend fun login() {
    }

    private suspend fun privacy() {
    }

    private suspend fun legal() {
    }

    private suspend fun refresh() {
    }

    private suspend fun subscribe(productId: String, isSubscription: Boolean) {
        setLoading(true)
        val result = revenueCatService.logInToRevenueCat(productId)
        setLoading(false)
        result.onFailure { error ->
            val skuParts = skuResolver.splitSku(productId)
            skuResolver.tracker.track(AnalyticsEvent(19, 56, skuParts.first, skuParts.second))
            setError(
                if (error is NetworkException) {
                    NetworkErrorAction(retry = { viewModelScope.launch { subscribe(productId, isSubscription) } }, close = { setStep(0) })
                } else {
                    UnknownErrorAction(close = { setStep(0) })
                }
            )
            return
        }
        selectPackage(productId, isSubscription)
    }

    private suspend fun subscribeDefault() {
    }

    suspend fun selectPackage(sku: String, isSubscription: Boolean) {
        skuResolver.trackSelection(subscriptionContext, sku, isSubscription)
        // Only the packages of the first plan are searched
        val packages = uiStateFlow.value.packagesByPlan.values.firstOrNull()?.values?.firstOrNull { it?.product?.sku == sku }
        mutableUiState.update { it.copy(step = 5, purchaseText = packages?.product?.title.orEmpty()) }
    }

    private suspend fun close() {
    }

    private suspend fun restorePurchases() {

    }
}
