/*
 * Declares the Koin module for screen view models and some of the bindings they need. Three view
 * models come from separate definition lambdas that look up each dependency by class, cast it and
 * pass it to the constructor; one lookup uses the qualifier amplitude_tracker. The other
 * definitions call get() inline, and Koin infers each type from the parameter it fills. Nothing is
 * resolved when the module loads: each lookup happens when a screen asks for a view model or a
 * binding is first needed, so a missing binding fails only then. Singles are created once per Koin
 * container, and factories give a new instance on each lookup.
 */
package app.ui.filelist

import app.download.TransferDownloader
import app.transfer.download.DownloadCoordinator
import app.transfer.download.TransferFileSaver
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.TransferFileUtils
import download.DownloadEnqueuer
import downloader.FileDownloader
import media.MediaContext
import viewmodel.ContentDetailViewModel
import account.AccountViewModel
import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import android.app.Application
import app.overview.TransfersOverviewViewModel
import app.purchase.PurchaseManager
import app.push.AccountStore
import app.session.NavigationHolder
import app.session.ScreenViewTracker
import app.support.PackagesViewModel
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import containers.FileHolder
import app.purchase.PlanTierProvider
import app.purchase.RevenueCatIdentifierSync
import app.repository.RevenueCatService
import app.repository.TransfersRepository
import app.repository.UserRepository
import app.session.CollectorFactory
import app.session.EventTracker
import app.session.FlowDependencies
import app.session.JobHolder
import app.session.MarketingOptInChecker
import app.session.PushTokenUpdater
import app.session.ServiceStatusGuard
import app.session.TimeoutFlowFactory
import app.session.TransferDependencies
import app.session.TransferFlowProvider
import app.support.ReportIssueViewModel
import app.user.UserStoreApi
import app.util2.AuthConfig
import app.webauth.WebViewModel
import billing.model.DownloadUseCase
import com.dorterel.transfer.core.utils.AppUtils
import com.google.android.play.core.review.ReviewManager
import device.NativeKeyStore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import stubs.analytics.AnalyticsServiceStandIn
import stubs.review.ReviewServiceStandIn

/**
 * The constructor takes these values in a different order than they are resolved. Since they are
 * passed by position, change the argument list only against the constructor signature, not the
 * lookup order.
 */
internal val accountViewModelDefinition: (Scope, ParametersHolder) -> AccountViewModel = { scope, _ ->
    val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
    val transferFlowProvider = scope.get(TransferFlowProvider::class, null, null) as TransferFlowProvider
    val collectorFactory = scope.get(CollectorFactory::class, null, null) as CollectorFactory
    val flowDependencies = scope.get(FlowDependencies::class, null, null) as FlowDependencies
    val transferDependencies = scope.get(TransferDependencies::class, null, null) as TransferDependencies
    val timeoutFlowFactory = scope.get(TimeoutFlowFactory::class, null, null) as TimeoutFlowFactory
    val revenueCatIdentifierSync =
        scope.get(RevenueCatIdentifierSync::class, null, null) as RevenueCatIdentifierSync
    val planTierProvider = scope.get(PlanTierProvider::class, null, null) as PlanTierProvider
    val nativeKeyStore = scope.get(NativeKeyStore::class, null, null) as NativeKeyStore
    val serviceStatusGuard = scope.get(ServiceStatusGuard::class, null, null) as ServiceStatusGuard
    val marketingOptInChecker = scope.get(MarketingOptInChecker::class, null, null) as MarketingOptInChecker
    val pushTokenUpdater = scope.get(PushTokenUpdater::class, null, null) as PushTokenUpdater
    val analyticsManager = scope.get(AnalyticsManager::class, null, null) as AnalyticsManager
    val eventTracker = scope.get(EventTracker::class, null, null) as EventTracker
    val downloadUseCase = scope.get(DownloadUseCase::class, null, null) as DownloadUseCase
    AccountViewModel(
        userStoreApi,
        collectorFactory,
        transferDependencies,
        pushTokenUpdater,
        timeoutFlowFactory,
        transferFlowProvider,
        flowDependencies,
        revenueCatIdentifierSync,
        planTierProvider,
        eventTracker,
        marketingOptInChecker,
        serviceStatusGuard,
        nativeKeyStore,
        analyticsManager,
        downloadUseCase
    )
}

/**
 * The positional order must stay aligned with the constructor, whatever the order of the lookups.
 */
internal val packagesViewModelDefinition: (Scope, ParametersHolder) -> PackagesViewModel = { scope, _ ->
    val purchaseManager = scope.get(PurchaseManager::class, null, null) as PurchaseManager
    val screenViewTracker = scope.get(ScreenViewTracker::class, null, null) as ScreenViewTracker
    val analyticsTracker = scope.get(AnalyticsTracker::class, named("amplitude_tracker"), null) as AnalyticsTracker
    val navigationHolder = scope.get(NavigationHolder::class, null, null) as NavigationHolder
    val fileHolder = FileHolder(scope.get(AccountStore::class, null, null) as AccountStore)
    val getPackagesUseCase = scope.get(GetPackagesUseCase::class, null, null) as GetPackagesUseCase
    val collectorFactory = scope.get(CollectorFactory::class, null, null) as CollectorFactory
    PackagesViewModel(
        purchaseManager,
        screenViewTracker,
        analyticsTracker,
        navigationHolder,
        fileHolder,
        getPackagesUseCase,
        collectorFactory
    )
}

/**
 * The Application comes from androidApplication rather than a class lookup, and it is passed last.
 */
internal val reportIssueViewModelDefinition: (Scope, ParametersHolder) -> ReportIssueViewModel = { scope, _ ->
    val jobHolder = scope.get(JobHolder::class, null, null) as JobHolder
    val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
    val application: Application = scope.androidApplication()
    ReportIssueViewModel(
        jobHolder,
        AppUtils(application),
        AppUtils(application),
        userStoreApi,
        application
    )
}

/**
 * The view models the screens get by `viewModel()`, and the types their definitions ask for that
 * the app's core module (DispatchLambda CORE_MODULE) does not bind.
 */
val screenModule = module {
    // Each viewModel definition gives one instance per ViewModelStoreOwner, kept for that owner's
    // life; these lambdas ignore their ParametersHolder, so arguments passed by callers have no
    // effect.
    viewModel(definition = accountViewModelDefinition)
    viewModel(definition = packagesViewModelDefinition)
    viewModel(definition = reportIssueViewModelDefinition)
    // Both get() calls resolve by parameter type: TransfersRepository comes from the factory
    // below, and DorteRelV4Api, which this module does not bind, must be bound in another loaded
    // module or creation throws.
    viewModel { TransfersOverviewViewModel(get(), get()) }
    viewModel { WebViewModel(get()) }
    // Builds the download stack by hand: one FileDownloader goes to both the coordinator and the
    // view model, and one TransferFileUtils goes to the coordinator, the MediaContext, the saver
    // and the view model, so within one view model they all share that object.
    viewModel {
        // The two get() calls of DownloadEnqueuer, the three of TransferDownloader and the view
        // model's last argument are each resolved by the type of the parameter they fill.
        val fileDownloader = FileDownloader(DownloadEnqueuer(get(), get()))
        val fileUtils: TransferFileUtils = get()
        ContentDetailViewModel(
            DownloadCoordinator(fileDownloader, TransferDownloader(get(), get(), get()), fileUtils),
            fileDownloader,
            fileUtils,
            TransferFileSaver(MediaContext(androidContext(), fileUtils), fileUtils, DependencyHolder()),
            get(),
        )
    }
    // A single, so one AuthConfig serves the whole container and is created on its first request.
    single { AuthConfig() }
    // Factories: each lookup builds a new repository, so every TransfersOverviewViewModel, for
    // example, gets its own TransfersRepository.
    factory { UserRepository(get()) }
    factory { TransfersRepository(get()) }
    // Its two get() calls resolve as Database and UserRepository; the UserRepository comes from
    // the factory above.
    factory { RevenueCatService(get(), get()) }
    // A single, so each AccountViewModel that accountViewModelDefinition builds receives the same
    // NativeKeyStore.
    single { NativeKeyStore(get()) }
    // Bound under the ReviewManager type, so a lookup by the concrete class finds nothing;
    // androidContext() throws if Koin was started without an Android context.
    single<ReviewManager> { ReviewServiceStandIn(androidContext()) }
    // Two AnalyticsTracker singles are told apart only by their qualifiers; an unqualified
    // AnalyticsTracker lookup matches neither, and packagesViewModelDefinition asks with
    // named("amplitude_tracker") to get the second.
    single<AnalyticsTracker>(named("snowplow_tracker")) { AnalyticsServiceStandIn() }
    single<AnalyticsTracker>(named("amplitude_tracker")) { AnalyticsServiceStandIn() }
    // The manager receives the trackers in the order snowplow then amplitude; each get() carries
    // its qualifier, and the list's element type lets Koin infer AnalyticsTracker.
    single { AnalyticsManager(listOf(get(named("snowplow_tracker")), get(named("amplitude_tracker")))) }
}
