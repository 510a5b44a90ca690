/*
 * Holds the state of the subscription paywall screen. One MutableStateFlow of SaleState carries
 * the plan, billing cycle, packages, loading flag, error and step, and handlers change it through
 * update. handleEvent is the entry point for UI events: it either edits state at once or launches
 * work on viewModelScope, which is cancelled when the view model is cleared. A subscribe call
 * first sends the product id to revenueCatService, then selects the package or stores an error
 * action whose callbacks retry or reset the step.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import com.dorterel.transfer.core.models.errors.NetworkErrorType
import com.revenuecat.purchases.Package
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.analytics.SubscriptionContext
import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import app.purchase.PurchaseManager
import app.purchase.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SubscriptionViewModel(
    val packagesUseCase: GetPackagesUseCase,
    val sessionStore: SessionStore,
    // RevenueCatLoginHelper::logInToRevenueCat
    private val revenueCatService: suspend (String) -> Result<Any?>,
    val skuResolver: PurchaseManager,
) : ViewModel() {
    /**
     * The single source of UI state, starting from a default SaleState; every write to it in this
     * class goes through update or a helper built on it.
     */
    private val mutableUiState = MutableStateFlow(SaleState())
    /**
     * Exposes the mutable flow itself, so callers can write to it; uiStateFlow is the read-only
     * view of the same flow.
     */
    val uiState get() = mutableUiState
    val uiStateFlow = mutableUiState.asStateFlow()
    val tracker get() = sessionStore

    /**
     * Defaults to PLANS, is replaced by UpdateAmplitudeContext events, and is passed to
     * trackSelection whenever a package is selected.
     */
    var subscriptionContext: SubscriptionContext = SubscriptionContext.PLANS

    init {
        // The step is set to 1 before loading starts, and retryClicked repeats the same two steps.
        setStep(1)

        viewModelScope.launch { getPackages() }
    }

    private suspend fun getPackages() {
        loadPackages(this)
    }

    fun handleEvent(event: SalesEvent) {
        when (event) {
            is TogglePlans -> mutableUiState.update { state ->
                when (event.selectedPlan.id) {
                    // Plan id 1 selects PREMIUM and its text resources; any other id, such as 0 or
                    // 2, selects PRO.
                    1 -> state.copy(
                        planOption = PlanType.PREMIUM,
                        selectedSegment = event.selectedPlan,
                        saleContent = state.saleContent.copy(
                            title = R.string.subscriptions_premium_plan_title,
                            subtitle = R.string.subscriptions_package_premium_plan_subtitle,
                            description = R.array.subscriptions_premium_plan_description,
                        )
                    )

                    else -> state.copy(
                        planOption = PlanType.PRO,
                        selectedSegment = event.selectedPlan,
                        saleContent = state.saleContent.copy(
                            title = R.string.subscriptions_pro_plan_title,
                            subtitle = R.string.subscriptions_package_pro_plan_subtitle,
                            description = R.array.subscriptions_pro_plan_description,
                        )
                    )
                }
            }

            is ToggleBillingCycle -> {
                // The button label follows the cycle, MONTHLY giving the monthly pay title and
                // YEARLY the yearly one; the rest of saleContent is copied from the current value.
                val info = uiStateFlow.value.saleContent.copy(
                    subscribeButton = when (event.billingCycle) {
                        BillingCycle.MONTHLY -> R.string.subscriptions_pay_monthly_title
                        BillingCycle.YEARLY -> R.string.subscriptions_pay_yearly_title
                    }
                )
                mutableUiState.update { state ->
                    state.copy(
                        billingCycle = event.billingCycle,
                        saleContent = info
                    )
                }
            }

            is OnSubscribeClicked -> {
                val plan = uiStateFlow.value.planOption
                val period = uiStateFlow.value.billingCycle
                // Packages are nested by plan, then by billing cycle. A missing plan or cycle
                // yields null, which sends the screen to step 4 instead of buying.
                val pkg = uiStateFlow.value.packageMap.get(plan)?.get(period)
                if (pkg != null) {
                    mutableUiState.update {
                        it.copy(selectedTier = pkg.product.title, blockingLoading = true)
                    }
                    val sku = pkg.product.id
                    @Suppress("UNCHECKED_CAST")
                    viewModelScope.launch { subscribe(sku, true); purchasePackage(event.onSubscribe as suspend (Package) -> Unit, pkg) }
                    mutableUiState.update {
                        it.copy(selectedSku = sku)
                    }
                } else {
                    setStep(4)
                }
            }

            is PostPurchaseProcess -> viewModelScope.launch {
                handleResult(event.purchaseSubscriptionResult)
            }
            is UpdateAmplitudeContext -> subscriptionContext = event.subscriptionContext

            SimpleSalesEvent.retryClicked -> {
                setStep(1)
                viewModelScope.launch { getPackages() }
            }
            SimpleSalesEvent.restorePurchasesClicked -> {
                // The restore is launched outside update: update may run its lambda again, and the
                // restore may finish before the loading flag is set.
                mutableUiState.update {
                    it.copy(blockingLoading = true)
                }
                viewModelScope.launch { restorePurchases() }
            }
            SimpleSalesEvent.learnMoreClicked -> viewModelScope.launch { login() }
            SimpleSalesEvent.privacyClicked -> viewModelScope.launch { privacy() }
            SimpleSalesEvent.termsClicked -> viewModelScope.launch { legal() }
            SimpleSalesEvent.backClicked -> {
                // Loading is turned on here and turned off by refresh after both of its refresh
                // calls complete.
                setLoading(true)
                viewModelScope.launch { refresh() }
            }
            SimpleSalesEvent.continueClicked -> viewModelScope.launch { subscribeDefault() }
            SimpleSalesEvent.closeClicked -> viewModelScope.launch { close() }
        }
    }

    private suspend fun handleResult(result: PurchaseSubscriptionResult) {
        handlePurchaseResult(result, this)
    }

    fun setLoading(loading: Boolean) {
        mutableUiState.update { it.copy(blockingLoading = loading) }
    }

    fun clearError() {
        mutableUiState.update { it.copy(errorStatus = null) }
    }

    /**
     * reset and dismissError are aliases that end in clearError, which sets errorStatus to null.
     */
    fun reset() = clearError()

    fun dismissError() = reset()

    fun setError(action: PaywallActions) {
        mutableUiState.update { it.copy(errorStatus = action) }
    }

    /**
     * This class writes step 0 on close or error dismissal, 1 while loading, 4 when no package
     * matches and 5 after a package is selected.
     */
    fun setStep(step: Int) {
        mutableUiState.update { it.copy(packageStatus = step) }
    }


    private suspend fun purchasePackage(callback: suspend (Package) -> Unit, pkg: Package) {
        this.purchasePackageCoroutine(callback, pkg)
    }

    private suspend fun login() {
        loadOfferings()
    }

    private suspend fun privacy() {
        loadSubscriptionPrice()
    }

    private suspend fun legal() {
        loadSubscriptionTrial()
    }

    private suspend fun refresh() {
        refreshSubscription()
        refreshSubscriptionStatus()
        setLoading(false)
    }

    /**
     * Loading is on only during the service call. On failure, the SKU is split into two parts for
     * the analytics event, an error action is stored, and the method returns without selecting a
     * package.
     */
    private suspend fun subscribe(productId: String, isSubscription: Boolean) {
        setLoading(true)
        val result = revenueCatService(productId)
        setLoading(false)
        result.onFailure { error ->
            val skuParts = skuResolver.splitSku(productId)
            skuResolver.tracker.track(AnalyticsEvent(19, 56, skuParts.first, skuParts.second))
            setError(
                if (error is NetworkErrorType) {
                    NetworkErrorAction({ viewModelScope.launch { subscribe(productId, isSubscription) } }, { setStep(0) })
                } else {
                    UnknownErrorAction { setStep(0) }
                }
            )
            return
        }
        selectPackage(productId, isSubscription)
    }

    private suspend fun subscribeDefault() {
        // Uses the SKU last stored in state, so it depends on an earlier subscribe click or
        // purchase having set selectedSku.
        subscribe(uiStateFlow.value.selectedSku)
    }

    suspend fun selectPackage(sku: String, isSubscription: Boolean) {
        skuResolver.trackSelection(subscriptionContext, sku, isSubscription)
        // Only the packages of the first plan are searched
        val packages = uiStateFlow.value.packageMap.values.firstOrNull()?.values?.firstOrNull { it?.product?.id == sku }
        // packageStatus becomes 5 even when no package matches; in that case selectedTier is set
        // to an empty string.
        mutableUiState.update { it.copy(packageStatus = 5, selectedTier = packages?.product?.title.orEmpty()) }
    }

    /**
     * A purchase of product, made in the store's sandbox or not, now belongs to the account.
     */
    suspend fun purchase(product: String, isSandbox: Boolean) {
        // The purchased flag and SKU are stored first; selectPackage then tracks the SKU as a
        // subscription and moves to step 5.
        mutableUiState.update { it.copy(isSubscriptionPurchased = true, selectedSku = product) }
        selectPackage(product, true)
    }

    private suspend fun close() {
        setStep(0)
    }

    private suspend fun restorePurchases() {
        restorePurchasesCoroutine()
    }
}
