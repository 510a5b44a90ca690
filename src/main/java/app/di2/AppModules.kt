/*
 * Builds each object of the app's dependency graph for Koin. Every AppModules instance carries an
 * integer kind, and invoking it with a Koin scope runs one branch that resolves that object's
 * dependencies from the scope and constructs it. The companion holds one ready instance per kind,
 * 0 through 29, to be handed to Koin as definition lambdas. Several branches request types that
 * other branches construct: kind 5's JwtClaims feeds kinds 6 and 7, and kind 6's SettingsHolder
 * feeds kind 4. Resolution therefore follows those requests rather than the kind numbers, and the
 * parameters argument is never read.
 */
package app.di2

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import app.auth.JwtClaims
import auth.Auth0IdTokenReader
import auth.UserSessionDependencies
import app.user.UserStore
import app.user.UserStoreApi
import app.repository.UserRepository
import app.repository.SessionRevoker
import app.repository.ServiceStatusRepository
import app.repository.DeviceRepository
import auth.tokens.CredentialsRepository
import app.session.TransferDependencies
import app.session.SessionHolder
import app.session.CollectorFactory
import app.session.PushTokenCleaner
import app.session.ConfigHolder
import app.session.ScreenDependencies
import app.session.FlowDependencies
import app.session.TransferFlowProvider
import app.session.MarketingOptInChecker
import app.session.TimeoutFlowFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import wrappers.EmptyProvider
import welveto.LinkTransferStore
import datastore.DataStoreRepository
import app.push.AccountStore
import app.tracking.Tracker
import app.tracking.defaults.TrackerDefaults
import app.ui.viewmodel.ScreenViewModel
import app.analytics3.EventQueue
import ek.EventSender
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.utils.SettingsHolder
import com.dorterel.transfer.core.utils.ServiceStatusMapper
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.SuspendingFetcher
import com.dorterel.transfer.core.utils.DependencyHolder
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder
import network.DeviceApi
import hk.UserApi
import hk.ServiceStatusApi
import retrofit2.Retrofit

/**
 * Matches the shape of a Koin definition, a scope plus parameters yielding an instance, so one
 * class can stand in for thirty separate lambdas; kind is fixed at construction and picks the
 * branch.
 */
public class AppModules(public val kind: Int) : (KoinScope, ParametersHolder) -> Any? {
    /**
     * Every lookup passes the class with null parameters, and a null qualifier everywhere except
     * kind 0, then casts the result; a missing definition makes Koin's get throw, and a mismatched
     * type fails the cast with ClassCastException.
     */
    override fun invoke(scope: KoinScope, parameters: ParametersHolder): Any? =
        when (kind) {
            0 -> {
                // The Retrofit instance must be registered under this named qualifier; an
                // unqualified Retrofit definition would not satisfy this lookup.
                val qualifier = named("defaultRetrofit")
                val retrofit = scope.get(Retrofit::class, qualifier, null) as Retrofit
                // Retrofit.create returns a proxy that implements the DeviceApi interface from its
                // annotations; no request is sent here.
                val api = retrofit.create(DeviceApi::class.java)
                api
            }

            1 -> {
                // The mapper requested here is the type kind 20 builds with no arguments.
                val httpClient = scope.get(ServiceStatusApi::class, null, null) as ServiceStatusApi
                val serviceStatusMapper = scope.get(ServiceStatusMapper::class, null, null) as ServiceStatusMapper
                val deviceSessionRepository = ServiceStatusRepository(httpClient, serviceStatusMapper)
                deviceSessionRepository
            }

            2 -> {
                val userApi = scope.get(UserApi::class, null, null) as UserApi
                val marker = scope.get(Marker::class, null, null) as Marker
                val sessionRevoker = SessionRevoker(userApi, marker)
                sessionRevoker
            }

            3 -> {
                val userRepository = scope.get(UserRepository::class, null, null) as UserRepository
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                // SuspendingFetcher is the type kind 4 constructs, which needs SettingsHolder from
                // kind 6 and through it JwtClaims from kind 5, so this lookup pulls in that whole
                // chain.
                val suspendingFetcher = scope.get(SuspendingFetcher::class, null, null) as SuspendingFetcher
                val transferDependencies = TransferDependencies(userRepository, userStoreApi, suspendingFetcher)
                transferDependencies
            }

            4 -> {
                val settings = scope.get(SettingsHolder::class, null, null) as SettingsHolder
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                val credentials = scope.get(CredentialsRepository::class, null, null) as CredentialsRepository
                val suspendingFetcher = SuspendingFetcher(settings, userStoreApi, credentials)
                suspendingFetcher
            }

            5 -> {
                // JwtClaims takes no dependencies; kinds 6 and 7 both request it by type, so
                // whether they share one instance depends on how this definition is registered.
                val jwtClaims = JwtClaims()
                jwtClaims
            }

            6 -> {
                val jwtClaims2 = scope.get(JwtClaims::class, null, null) as JwtClaims
                // Wraps the JwtClaims from kind 5; kind 4 requests the resulting SettingsHolder.
                val settingsHolder = SettingsHolder(jwtClaims2)
                settingsHolder
            }

            7 -> {
                val jwtClaims2 = scope.get(JwtClaims::class, null, null) as JwtClaims
                val credentials = scope.get(CredentialsRepository::class, null, null) as CredentialsRepository
                // Shares JwtClaims with kind 6 and CredentialsRepository with kinds 4, 18 and 21.
                val auth0IdTokenReader = Auth0IdTokenReader(jwtClaims2, credentials)
                auth0IdTokenReader
            }

            8 -> {
                // Reads global state rather than the Koin scope, so the result depends on whether
                // a manager was set before this definition is resolved.
                val manager = TrackerDefaults.manager
                var tracker: Tracker? = null
                // The tracker is created once per manager and cached on it.
                if (manager != null) {
                    tracker = manager.tracker
                    if (tracker == null) {
                        tracker = Tracker(manager)
                        manager.tracker = tracker
                    }
                }
                // Null only when TrackerDefaults.manager was null; otherwise it is the tracker
                // cached on the manager, whether just created or already there.
                tracker
            }

            9 -> {
                // androidApplication() needs Koin to have been started with an Android context,
                // otherwise Koin throws here.
                val appContext = scope.androidApplication()
                val transferDateFormatter = TransferDateFormatter(appContext)
                transferDateFormatter
            }

            10 -> {
                // No constructor dependencies; kind 11 requests this EventQueue by type.
                val eventQueue = EventQueue()
                eventQueue
            }

            11 -> {
                val eventQueue = scope.get(EventQueue::class, null, null) as EventQueue
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                val eventSender = scope.get(EventSender::class, null, null) as EventSender
                // This is the type kind 12 builds, so work started by UserSessionDependencies runs
                // on that branch's context and Job.
                val coroutineScope = scope.get(CoroutineScope::class, null, null) as CoroutineScope
                val userSessionDependencies = UserSessionDependencies(eventQueue, userStoreApi, eventSender, coroutineScope)
                userSessionDependencies
            }

            12 -> {
                // The object registered for Marker must also implement DependencyHolder or this
                // cast throws; its instance is used as a coroutine context.
                val instance = (scope.get(Marker::class, null, null) as DependencyHolder).instance
                // Adding a new Job replaces any Job already in instance, because context elements
                // with the same key override; coroutines launched in the new scope get this Job as
                // parent and can be cancelled together through it.
                val job = Job()
                val coroutineScope = CoroutineScope(instance.plus(job))
                coroutineScope
            }

            13 -> {
                val userRepository = scope.get(UserRepository::class, null, null) as UserRepository
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                // Same Marker-to-DependencyHolder cast as kind 12, but the instance goes straight
                // to TimeoutFlowFactory without a fresh Job.
                val instance = (scope.get(Marker::class, null, null) as DependencyHolder).instance
                val timeoutFlowFactory = TimeoutFlowFactory(userRepository, userStoreApi, instance)
                timeoutFlowFactory
            }

            14 -> {
                // Kinds 14, 16 and 21 all request DataStoreRepository, the type kind 23 wraps
                // around the opened-transfers DataStore.
                val sessionRepository = scope.get(DataStoreRepository::class, null, null) as DataStoreRepository
                // PushTokenCleaner is the type kind 17 builds from a DeviceRepository, an
                // AccountStore and the two Firebase objects that kinds 26 and 27 supply.
                val pushTokenCleaner = scope.get(PushTokenCleaner::class, null, null) as PushTokenCleaner
                val suspendingFetcher = scope.get(SuspendingFetcher::class, null, null) as SuspendingFetcher
                // LinkTransferStore is the type kind 24 builds; kind 25 wraps the same type in a
                // SessionHolder.
                val linkTransferStore = scope.get(LinkTransferStore::class, null, null) as LinkTransferStore
                val transferFlowProvider = TransferFlowProvider(sessionRepository, pushTokenCleaner, suspendingFetcher, linkTransferStore)
                transferFlowProvider
            }

            15 -> {
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                val marketingOptInChecker = MarketingOptInChecker(userStoreApi)
                marketingOptInChecker
            }

            16 -> {
                val userRepository = scope.get(UserRepository::class, null, null) as UserRepository
                val sessionRepository = scope.get(DataStoreRepository::class, null, null) as DataStoreRepository
                // TimeoutFlowFactory is the type kind 13 builds.
                val timeoutFlowFactory2 = scope.get(TimeoutFlowFactory::class, null, null) as TimeoutFlowFactory
                val marker = scope.get(Marker::class, null, null) as Marker
                val flowDependencies = FlowDependencies(userRepository, sessionRepository, timeoutFlowFactory2, marker)
                flowDependencies
            }

            17 -> {
                val deviceRepository = scope.get(DeviceRepository::class, null, null) as DeviceRepository
                val accountStore = scope.get(AccountStore::class, null, null) as AccountStore
                // Both Firebase objects are requested by type; kinds 26 and 27 build them from the
                // Firebase getInstance() calls.
                val firebaseMessaging = scope.get(FirebaseMessaging::class, null, null) as FirebaseMessaging
                val firebaseInstallations = scope.get(FirebaseInstallations::class, null, null) as FirebaseInstallations
                val pushTokenCleaner = PushTokenCleaner(deviceRepository, accountStore, firebaseMessaging, firebaseInstallations)
                pushTokenCleaner
            }

            18 -> {
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                val credentials = scope.get(CredentialsRepository::class, null, null) as CredentialsRepository
                val collectorFactory = CollectorFactory(userStoreApi, credentials)
                collectorFactory
            }

            19 -> {
                val userStoreApi = scope.get(UserStoreApi::class, null, null) as UserStoreApi
                val configHolder = ConfigHolder(userStoreApi)
                configHolder
            }

            20 -> {
                // No dependencies; kind 1 requests this mapper by type.
                val serviceStatusMapper = ServiceStatusMapper()
                serviceStatusMapper
            }

            21 -> {
                val sessionRepository = scope.get(DataStoreRepository::class, null, null) as DataStoreRepository
                val credentials = scope.get(CredentialsRepository::class, null, null) as CredentialsRepository
                val marker = scope.get(Marker::class, null, null) as Marker
                // ScreenDependencies is what the fallback branch passes into ScreenViewModel.
                val screenDependencies = ScreenDependencies(sessionRepository, credentials, marker)
                screenDependencies
            }

            22 -> {
                val context = scope.androidContext()
                // userDataStore is a Context extension property; kinds 22, 23 and 24 each read a
                // different such property, so the three stores stay separate.
                val dataStore2 = context.userDataStore
                val userStore = UserStore(dataStore2)
                userStore
            }

            23 -> {
                val context = scope.androidContext()
                val dataStore = context.openedTransfersDataStore
                val dataStoreRepository = DataStoreRepository(dataStore)
                dataStoreRepository
            }

            24 -> {
                val context = scope.androidContext()
                val dataStore = context.welveToDataStore
                val linkTransferStore = LinkTransferStore(dataStore)
                linkTransferStore
            }

            25 -> {
                val linkTransferStore = scope.get(LinkTransferStore::class, null, null) as LinkTransferStore
                val sessionHolder = SessionHolder(linkTransferStore)
                sessionHolder
            }

            26 -> {
                // getInstance() returns the messaging object for the default FirebaseApp, which
                // must already be initialized or the call throws IllegalStateException.
                val firebaseMessaging = FirebaseMessaging.getInstance()
                firebaseMessaging
            }

            27 -> {
                // Like kind 26, this is bound to the default FirebaseApp and needs it initialized
                // first.
                val firebaseInstallations = FirebaseInstallations.getInstance()
                firebaseInstallations
            }

            28 -> {
                val emptyProvider = EmptyProvider()
                emptyProvider
            }

            else -> {
                // Every kind not listed above, including 29 and any negative or larger value,
                // lands here; each invocation constructs a new ScreenViewModel.
                val screenDependencies2 = scope.get(ScreenDependencies::class, null, null) as ScreenDependencies
                val screenViewModel = ScreenViewModel(screenDependencies2)
                screenViewModel
            }
        } // end of when
    /**
     * One shared instance per kind, 0 through 29, so registration code can reuse them instead of
     * allocating a new AppModules for each definition.
     */
    companion object {
        @JvmField
        public val deviceApi: AppModules = AppModules(0)
        @JvmField
        public val deviceSession: AppModules = AppModules(1)
        @JvmField
        public val deviceUseCase: AppModules = AppModules(2)
        @JvmField
        public val transferUseCase: AppModules = AppModules(3)
        @JvmField
        public val uploadQueue: AppModules = AppModules(4)
        @JvmField
        public val jwtClaimsFactory: AppModules = AppModules(5)
        @JvmField
        public val settingsHolderFactory: AppModules = AppModules(6)
        @JvmField
        public val idTokenReaderFactory: AppModules = AppModules(7)
        /**
         * Kind 8 resolves to the Tracker, or to null when TrackerDefaults.manager is unset.
         */
        @JvmField
        public val retrofitClient: AppModules = AppModules(8)
        @JvmField
        public val sessionStore: AppModules = AppModules(9)
        @JvmField
        public val sessionUseCase: AppModules = AppModules(10)
        @JvmField
        public val accountUseCase: AppModules = AppModules(11)
        @JvmField
        public val accountTransfer: AppModules = AppModules(12)
        @JvmField
        public val tokenUseCase: AppModules = AppModules(13)
        @JvmField
        public val notificationUseCase: AppModules = AppModules(14)
        @JvmField
        public val dataStoreSingle: AppModules = AppModules(15)
        @JvmField
        public val flowDependencies: AppModules = AppModules(16)
        @JvmField
        public val dataStoreKeys: AppModules = AppModules(17)
        @JvmField
        public val preferenceUseCase: AppModules = AppModules(18)
        @JvmField
        public val messagingUseCase: AppModules = AppModules(19)
        @JvmField
        public val fcmSingle: AppModules = AppModules(20)
        @JvmField
        public val pushTokenStore: AppModules = AppModules(21)
        @JvmField
        public val pushTokenUseCase: AppModules = AppModules(22)
        @JvmField
        public val pushRegistration: AppModules = AppModules(23)
        @JvmField
        public val pushRepository: AppModules = AppModules(24)
        @JvmField
        public val pushService: AppModules = AppModules(25)
        @JvmField
        public val pushMessaging: AppModules = AppModules(26)
        @JvmField
        public val pushSettings: AppModules = AppModules(27)
        @JvmField
        public val pushConfig: AppModules = AppModules(28)
        /**
         * Kind 29 has no case of its own and is served by the else branch.
         */
        @JvmField
        public val viewModel: AppModules = AppModules(29)
    }
} // end of class
