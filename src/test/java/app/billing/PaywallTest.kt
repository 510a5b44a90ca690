package app.billing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.purchase.OfferingsFetcher
import app.purchase.PurchaseManager
import app.purchase.PurchaseTracker
import app.purchase.SessionStore
import billing.PurchasesDatabase
import billing.StorePurchases
import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.PurchasesHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val store = StorePurchases(activity)
    private val tracker = PurchaseTracker()
    private val viewModel = SubscriptionViewModel(
        GetPackagesUseCase(OfferingsFetcher(PurchasesDatabase(store))),
        SessionStore(store, flowOf(true)),
        { Result.success(Unit) },
        PurchaseManager(tracker, store),
    )

    // As SalesFragment.purchase with MainActivity.purchasePackage: the store's answer goes back
    // to the view model as a PostPurchaseProcess.
    private val purchase: suspend (Package) -> Unit = { pkg ->
        val result = suspendCoroutine<PurchaseSubscriptionResult> { cont ->
            PurchasesHelper(store).purchase(activity, pkg, { transaction, info ->
                cont.resume(PurchaseSubscriptionResult.Success(transaction, info))
            }) { error, cancelled -> cont.resume(PurchaseSubscriptionResult.Failure(error, cancelled, pkg.product.id)) }
        }
        viewModel.handleEvent(PostPurchaseProcess(result))
    }

    private fun state(): SaleState {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiStateFlow.value
    }

    @Test
    fun paywallShowsPlansAndAnswersUnpaid() {
        assertEquals(2, state().packageStatus)
        assertEquals(listOf(BillingCycle.MONTHLY, BillingCycle.YEARLY), state().offerings[PlanType.PRO]!!.map { it.billingCycle })

        viewModel.handleEvent(TogglePlans(PlanSegments.premium))
        viewModel.handleEvent(ToggleBillingCycle(BillingCycle.MONTHLY))
        assertEquals(com.dorterel.transfer.R.string.subscriptions_premium_plan_title, state().saleContent.title)
        assertEquals(com.dorterel.transfer.R.string.subscriptions_pay_monthly_title, state().saleContent.subscribeButton)

        viewModel.handleEvent(OnSubscribeClicked(@Suppress("UNCHECKED_CAST") (purchase as Any as Function2<Any?, Any?, Any?>)))
        assertEquals("transfer_premium_monthly", state().selectedSku)
        assertFalse(state().isSubscriptionPurchased)
        assertTrue(tracker.events.any { it is Map<*, *> && it["Purchase Failure Reason"] == "StoreProblemError" })
    }

    @Test
    fun purchaseWithoutNetworkFailsAsNetworkError() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        state()
        viewModel.handleEvent(OnSubscribeClicked(@Suppress("UNCHECKED_CAST") (purchase as Any as Function2<Any?, Any?, Any?>)))
        assertFalse(state().isSubscriptionPurchased)
        assertTrue(tracker.events.any { it is Map<*, *> && it["Purchase Failure Reason"] == "NetworkError" })
    }
}
