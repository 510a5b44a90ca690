/*
 * Hosts the app's navigation graph and routes incoming intents into it. The start tab is chosen
 * once, from a report-section flag. The tab in use is remembered in PackagesViewModel, so a graph
 * rebuilt later for a deep link starts at the same tab. onCreate installs the splash screen and a
 * child-fragment navigator, then collects ad-visibility and navigation events from
 * AccountViewModel. onCreate and onNewIntent both copy a "deep_link" extra into the intent data,
 * make sure a graph exists, hand the intent to the nav controller and check for an e-mail
 * verification link. Purchases turn the helper's callbacks into a suspend call.
 */
package com.dorterel.transfer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import bm.ReportSection
import com.revenuecat.purchases.Package
import com.dorterel.transfer.core.models.sales.PurchaseSubscriptionResult
import app.support.PackagesViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.filterNotNull
import navigation.DestinationChangedListener
import navigation.NavigationEventCollector
import startup.NavigationEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import account.AccountViewModel
import uk.PurchasesHelper
import ul.SectionResolver
import vm.ChildFragmentNavigator

class MainActivity : AppCompatActivity() {

    val viewModel by viewModel<AccountViewModel>()

    val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?
    }
    val purchasesHelper: PurchasesHelper by inject()
    val navHostController by lazy { navHostFragment?.navController }
    /**
     * Evaluated when the activity is constructed: the flag value "enabled" starts on homeFragment,
     * and any other value starts on transfersOverview.
     */
    val startDestinationId =
        if (SectionResolver.getSection(ReportSection.HOME_REVAMP).flag == "enabled")
            R.id.homeFragment
        else
            R.id.transfersOverview
    val packagesViewModel by viewModel<PackagesViewModel>()

    /**
     * Sets the navigation graph with the given tab as start destination and remembers the chosen tab
     * */
    fun navigateToTab(id: Int) {
        // Without a controller nothing happens, not even hiding the logo.
        val navController = navHostController ?: return
        val navGraph = navController.navInflater.inflate(R.navigation.app_navigation_graph)
        val tabId = packagesViewModel.selectedPackageId
        // The graph is rebuilt only when the tab changes or no graph is set, so choosing the
        // already selected tab keeps the current back stack; for example, a stored
        // transfersOverview with id homeFragment resets the graph to start at homeFragment.
        if (tabId == null || tabId != id || isNavGraphMissing()) {
            packagesViewModel.selectedPackageId = id
            navGraph.setStartDestination(id)
            navHostController?.setGraph(navGraph, null)
        }
        findViewById<ImageView>(R.id.logo)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // This is the first use of the lazy nav host fragment, and it must come after
        // setContentView, since an earlier lookup would find no fragment and cache null.
        navHostFragment?.childFragmentManager?.let { childFragmentManager ->
            navHostController?.navigatorProvider?.addNavigator(
                ChildFragmentNavigator(this, childFragmentManager)
            )
        }

        // After filterNotNull only true or false arrive, and each is reported to the application
        // class; the collection stops when the lifecycle scope ends.
        viewModel.showAd.filterNotNull().onEach { showAds ->
            if (showAds == false) {
                (application as AnalyticsReportingApp).onAdsHidden()
            } else if (showAds == true) {
                (application as AnalyticsReportingApp).onAdsDisplayed()
            }

        }.launchIn(lifecycleScope)
        // The start-up events (introduction, verify e-mail, start destination, logo) pick the
        // first screen.
        viewModel.navigationFlow.onEach(NavigationEventCollector(this, null) as suspend (NavigationEvent) -> Unit).launchIn(lifecycleScope)
        viewModel.getUser()

        navHostController?.addOnDestinationChangedListener(DestinationChangedListener(this))
        navHostController
            ?.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.chooseReceivers,
                    R.id.addDescription,
                    R.id.transferSuccess,
                    R.id.editTransfer,
                    R.id.uploadProgress -> {
                    }
                    else -> {
                        // NOP
                    }
                }
            }

        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A link passed as an extra is turned into intent data, which handleDeepLink can match
        // against the graph's deep links.
        val deepLink = intent?.extras?.getString("deep_link")
        if (deepLink != null) {
            intent.data = Uri.parse(deepLink)
            // A deep link needs a graph to resolve against, so one is built first at the
            // remembered tab or the default start destination.
            if (isNavGraphMissing()) {
                // initialize app's backstack with the correct destination
                val tabId = packagesViewModel.selectedPackageId
                navigateToTab(tabId ?: startDestinationId)
            }
            navHostController?.handleDeepLink(intent)
        }

        handleEmailVerification(intent)
    }

    /**
     * Handles deep links delivered while the activity is already running
     * */
    override fun onNewIntent(intent: Intent?) {
        // A null URI becomes the text "null", so both contains checks fail for intents without
        // data.
        val data = intent?.data.toString()
        // Links containing "upload" are cleared and dropped before super.onNewIntent and any
        // navigation.
        if (data.contains("upload")) {
            intent?.data = null
            return
        }
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val deepLink = intent?.extras?.getString("deep_link")
        if (deepLink != null) {
            intent?.data = Uri.parse(deepLink)
        }
        super.onNewIntent(intent)

        if (isNavGraphMissing()) {
            val tabId = packagesViewModel.selectedPackageId
            navigateToTab(tabId ?: startDestinationId)
        }
        navHostController?.handleDeepLink(intent)

        handleEmailVerification(intent)
    }

    override fun onStart() {
        super.onStart()
        viewModel.checkForUpdate()
    }

    fun handleEmailVerification(intent: Intent?) {
        val data = intent?.data.toString()
        // Status is refreshed only for a user not yet marked verified, and the data is cleared
        // afterwards so the same intent is not handled again.
        if (data.contains("email-verified")) {
            viewModel.run {
                if (!userState.value.isVerified) {
                    checkEmailVerificationStatus()
                }
            }
            intent?.data = null
        }
    }

    /**
     * A null package resumes at once with IncorrectConfiguration. Otherwise the purchase callbacks
     * resume with success or failure.
     */
    suspend fun purchasePackage(pkg: Package?) = suspendCoroutine<PurchaseSubscriptionResult> {
        // Exactly one callback must fire, and only once: a second resume throws, and no resume
        // leaves the caller suspended. Failure also carries the package's product id.
        if (pkg != null) {
            purchasesHelper.purchase(activity = this, pkg, { storeTransaction, customerInfo ->
                it.resume(
                    PurchaseSubscriptionResult.Success(
                    storeTransaction,
                    customerInfo
                )
                )
            }) { purchaseError, userCancelled ->
                it.resume(
                    PurchaseSubscriptionResult.Failure(
                    purchaseError,
                    userCancelled,
                    pkg.product.id
                )
                )
            }
        } else {
            it.resume(PurchaseSubscriptionResult.IncorrectConfiguration)
        }
    }

    /**
     * @return true if no graph has been set on the nav controller yet, otherwise false
     * */
    fun isNavGraphMissing(): Boolean = try {
        // A null controller counts as missing, and the graph getter throws IllegalStateException
        // when no graph has been set, which is also treated as missing.
        navHostController?.graph == null
    } catch (e: IllegalStateException) {
        true
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
