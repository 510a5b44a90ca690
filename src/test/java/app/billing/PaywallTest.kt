package app.billing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import app.overview.TransfersOverviewFragment
import backend.BackendStandIn
import com.dorterel.transfer.R
import com.dorterel.transfer.sales.SalesFragment
import com.revenuecat.purchases.Package
import navigation.OpenTransferOverviewDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.idle
import testing.screenTexts
import testing.shown
import testing.startSignedIn
import testing.tap
import testing.waitUntil

/** The paywall as the overview's showSales opens it, on the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val backend = BackendStandIn().start().useForApp()

    @After
    fun tearDown() = backend.close()

    /** The compose view of the dialog shown last (the paywall's error dialog). */
    private fun dialog(): View = generateSequence(listOf(ShadowDialog.getLatestDialog().window!!.decorView)) { level ->
        level.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }.ifEmpty { null }
    }.flatten().first { it is AbstractComposeView }

    @Test
    fun paywallAnswersUnpaidAndCloseLeavesTheOverview() {
        val activity = startSignedIn(backend.addUser("token-ann", "ann@example.test"))
        // Sets the second navigation flag, so the overview opens the paywall itself rather than
        // the test opening it.
        activity.navHostController!!.navigate(OpenTransferOverviewDirections(false, true))
        // Waiting for the button text as well as the fragment ensures the plans are rendered
        // before any prices are read.
        waitUntil { shown(activity) is SalesFragment && "Pay yearly" in screenTexts(shown(activity)!!.requireView()) }
        val paywall = shown(activity)!!.requireView()
        // The message lists the texts found, so a failure shows what was on screen. 17% fits 12 ×
        // 12 = 144 a year against 120, a saving of 24/144 ≈ 16.7%.
        assertTrue(screenTexts(paywall).toString(), screenTexts(paywall).containsAll(listOf("€12 / month", "€120 / year", "Save 17%")))

        tap(paywall, "Restore purchases")
        // The error dialog has its own window, so its text is read through dialog() rather than
        // from the paywall view.
        waitUntil { ShadowDialog.getLatestDialog() != null && "No active subscription was found to restore." in screenTexts(dialog()) }
        tap(dialog(), "Close")

        // The store answers unpaid: the screen shows the purchase's failure.
        tap(paywall, "Pay yearly")
        waitUntil { "Something went wrong. Please try again." in screenTexts(paywall) }

        // Closed, the paywall leaves the user on the overview, which does not open it again.
        tap(paywall, "Close")
        waitUntil { shown(activity) is TransfersOverviewFragment }
        // The extra idle passes let any pending navigation run, so the assertion would catch the
        // overview reopening the paywall.
        repeat(5) { idle() }
        assertEquals(R.id.transfersOverview, activity.navHostController!!.currentDestination!!.id)
    }

    @Test
    fun theChosenPlanAndCycleNameThePackageBought() {
        val viewModel = GlobalContext.get().get<SubscriptionViewModel>()
        waitUntil { viewModel.uiStateFlow.value.packageStatus == 2 }
        viewModel.handleEvent(TogglePlans(PlanSegments.premium))
        viewModel.handleEvent(ToggleBillingCycle(BillingCycle.MONTHLY))
        // Premium with the monthly cycle switches the subscribe button to the monthly title.
        assertEquals(R.string.subscriptions_pay_monthly_title, viewModel.uiStateFlow.value.saleContent.subscribeButton)

        var bought: Package? = null
        val buy: suspend (Package) -> Unit = { bought = it }
        // On the JVM a one-parameter suspend lambda is a Function2 whose second argument is the
        // continuation, hence the cast through Any.
        viewModel.handleEvent(OnSubscribeClicked(@Suppress("UNCHECKED_CAST") (buy as Any as Function2<Any?, Any?, Any?>)))
        waitUntil { bought != null }
        // Premium plus monthly must name the product transfer_premium_monthly.
        assertEquals("transfer_premium_monthly", bought!!.product.id)
    }
}
