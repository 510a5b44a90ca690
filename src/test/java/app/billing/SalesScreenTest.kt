package app.billing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.screenTexts
import uk.PurchasesHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class SalesScreenTest {
    private val tracker = PurchaseTracker()
    private val sales = module {
        single { StorePurchases(get()) }
        factory {
            SubscriptionViewModel(
                GetPackagesUseCase(OfferingsFetcher(PurchasesDatabase(get()))),
                SessionStore(get(), flowOf(true)),
                { Result.success(Unit) },
                PurchaseManager(tracker, get()),
            )
        }
    }

    @After
    fun unload() = unloadKoinModules(sales)

    @Test
    fun paywallShowsTheStorePlansAndAPurchaseEndsUnpaid() {
        loadKoinModules(sales)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = GlobalContext.get().get<SubscriptionViewModel>()
        // As SalesFragment.purchase with MainActivity.purchasePackage (MainActivity is not in the build yet).
        val purchase: suspend (Package) -> Unit = { pkg ->
            val result = suspendCoroutine<PurchaseSubscriptionResult> { cont ->
                PurchasesHelper(GlobalContext.get().get()).purchase(activity, pkg, { transaction, info ->
                    cont.resume(PurchaseSubscriptionResult.Success(transaction, info))
                }) { error, cancelled -> cont.resume(PurchaseSubscriptionResult.Failure(error, cancelled, pkg.product.id)) }
            }
            viewModel.handleEvent(PostPurchaseProcess(result))
        }
        activity.setContent {
            val state by viewModel.uiStateFlow.collectAsState()
            SalesContent(state, {}, purchase, HandleEventReference(viewModel))
        }

        val plans = texts(activity)
        assertTrue(plans.toString(), plans.containsAll(listOf("€12 / month", "€120 / year", "Save 17%", "Pay yearly")))

        // The store answers unpaid: the failure is recorded, nothing is purchased and the screen
        // shows the failure.
        click(activity, "Pay yearly")
        assertTrue(tracker.events.any { it is Map<*, *> && it["Purchase Failure Reason"] == "StoreProblemError" })
        assertFalse(viewModel.uiStateFlow.value.isSubscriptionPurchased)
        assertTrue(texts(activity).toString(), "Something went wrong. Please try again." in texts(activity))
    }

    @Test
    fun restoreFindsNoActiveSubscription() {
        loadKoinModules(sales)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = GlobalContext.get().get<SubscriptionViewModel>()
        activity.setContent {
            val state by viewModel.uiStateFlow.collectAsState()
            SalesContent(state, {}, {}, HandleEventReference(viewModel))
        }

        click(activity, "Restore purchases")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = generateSequence(listOf(ShadowDialog.getLatestDialog().window!!.decorView)) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map<Int, View>(group::getChildAt) }.ifEmpty { null }
        }.flatten().filterIsInstance<AbstractComposeView>().flatMap { screenTexts(it) }.toList()
        assertTrue(shown.toString(), "No active subscription was found to restore." in shown)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: ComponentActivity, text: String) {
        nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
