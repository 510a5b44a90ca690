/*
 * Builds the objects for a Koin container. Each instance holds one index, and `invoke` uses that
 * index to pick which object to construct. Each branch resolves its collaborators from the `Scope`
 * with `get`, some through named qualifiers. The worker branches take `WorkerParameters` from the
 * first position of the `ParametersHolder`. The companion object holds prebuilt instances for
 * indexes 0 to 14; indexes 15 to 17 have no entry there.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkerParameters
import app.billing.SubscriptionViewModel
import app.download.TransferDownloader
import app.transfer.download.TransferDownloadedAnalyticsUseCase
import com.dorterel.downloadsdk.work.DownloadTransferWorker
import download.DownloadTransferDataHolder
import app.purchase.PurchaseManager
import app.purchase.PurchaseTracker
import app.purchase.RevenueCatIdentifierSync
import app.purchase.RevenueCatLoginHelper
import app.purchase.SessionStore
import app.repository.DeviceRepository
import app.repository.ServiceStatusRepository
import app.session.EventTracker
import app.user.UserStoreApi
import billing.Database
import billing.PurchasesDatabase
import billing.StorePurchases
import ck.Tracker
import com.google.firebase.installations.FirebaseInstallations
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.workers.ClearTransferCacheWorker
import com.dorterel.transfer.core.workers.SendFcmTokenWorker
import com.dorterel.transfer.core.workers.ServiceStatusWorker
import kotlinx.coroutines.flow.map
import notification.ForegroundNotificationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import uk.PurchasesHelper
import work.TokenProvider
import work.WorkManagerProvider

/**
 * Koin definitions (indexes 0 to 17), selected by index. The composable lambdas of the other
 * indexes are ServiceDefinitionComposables.
 */
class ServiceDefinition(private val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both casts always run before the index is checked, so a wrong type or a null argument fails
     * even for indexes that never read the parameters. An index outside 0 to 17 throws
     * `IllegalArgumentException`.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        return when (index) {
            0 -> {
                val instance: StorePurchases = StorePurchases(scope.androidApplication())
                // The `StorePurchases` is built here from the application context, not resolved
                // from the scope, so each call wraps a new one.
                PurchasesDatabase(instance)
            }
            1 -> {
                val userStore: UserStoreApi = scope.get()
                val purchasesProvider: Database = scope.get()
                RevenueCatIdentifierSync(userStore, purchasesProvider)
            }
            2 -> {
                // A fresh `PurchaseTracker` is created on each call instead of being shared
                // through the scope.
                val tracker = PurchaseTracker()
                val database: Database = scope.get()
                PurchaseManager(tracker, database.purchases)
            }
            3 -> {
                val provider: Database = scope.get()
                // Signed in: a user is stored (CollectorFactory.createCollector() also wants an
                // access token; CollectorFactory is not in the build yet)
                val userStore: UserStoreApi = scope.get()
                // The boolean flow maps each emitted user to `id != 0`. For example, a user with
                // id 0 yields false and one with id 42 yields true.
                SessionStore(provider.purchases, userStore.dataFlow().map { it.id != 0 })
            }
            4 -> DependencyHolder()
            5 -> {
                val tracker: Tracker = scope.get(named("snowplowTracker"))
                EventTracker(tracker)
            }
            6 -> scope.androidApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            7 -> {
                val application = scope.androidApplication()
                val notificationManager: NotificationManager = scope.get()
                ForegroundNotificationManager(application, notificationManager)
            }
            8 -> {
                val getPackagesUseCase: GetPackagesUseCase = scope.get()
                val sessionStore: SessionStore = scope.get()
                val loginHelper: RevenueCatLoginHelper = scope.get()
                val purchaseService: PurchaseManager = scope.get()
                // Passing the bound reference `loginHelper::logInToRevenueCat` gives the view
                // model only that one login function, not the whole helper.
                SubscriptionViewModel(getPackagesUseCase, sessionStore, loginHelper::logInToRevenueCat, purchaseService)
            }
            9 -> {
                val moshiBuilder = Moshi.Builder()
                // Adapters added with `add` are consulted before those added with `addLast`, so
                // this adapter's types win over the reflection factory.
                moshiBuilder.add(ForceBooleanToIntAdapter())
                // `addLast` places the reflective Kotlin factory after the built-in adapters, so
                // it acts as the fallback for classes nothing else handles.
                moshiBuilder.addLast(KotlinJsonAdapterFactory())
                moshiBuilder.build()
            }
            // The factory receives the scope itself, so it can resolve dependencies later rather
            // than at construction.
            10 -> ScopedClientFactory(scope)
            11 -> {
                val tokenStore: WorkManagerProvider = scope.get()
                TokenProvider(tokenStore)
            }
            12 -> {
                // The caller must supply `WorkerParameters` as the first injected parameter.
                // Indexes 13, 14 and 16 read it the same way.
                val parameters: WorkerParameters = holder.elementAt(0, WorkerParameters::class)
                ClearTransferCacheWorker(scope.get<Context>(), parameters)
            }
            13 -> {
                val parameters: WorkerParameters = holder.elementAt(0, WorkerParameters::class)
                val context: Context = scope.get()
                val shareRepository: ServiceStatusRepository = scope.get()
                ServiceStatusWorker(context, parameters, shareRepository)
            }
            14 -> {
                val parameters: WorkerParameters = holder.elementAt(0, WorkerParameters::class)
                val context: Context = scope.get()
                val fcmTokenRepository: DeviceRepository = scope.get()
                val fcmTokenSender: FirebaseInstallations = scope.get()
                SendFcmTokenWorker(context, parameters, fcmTokenRepository, fcmTokenSender)
            }
            15 -> DownloadTransferDataHolder()
            // The `TransferDownloader` and the analytics use case are constructed inline, so each
            // worker gets new instances. The unqualified `get()` calls infer their types from the
            // constructor's parameter types, and the `WorkerParameters` come last.
            16 -> DownloadTransferWorker(
                scope.get(),
                TransferDownloader(scope.get(), scope.get(), scope.get()),
                scope.get(),
                TransferDownloadedAnalyticsUseCase(scope.get(named("snowplowTracker")), scope.get(named("downloadEventSchema")), scope.get(), scope.get()),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                holder.elementAt(0, WorkerParameters::class),
            )
            // This branch uses the same `Database.purchases` source that indexes 2 and 3 read.
            17 -> PurchasesHelper(scope.get<Database>().purchases)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Each value is one reusable instance whose only state is its index, so the container can call
     * it repeatedly.
     */
    companion object {
        /**
         * Index 0, the `PurchasesDatabase` built around `StorePurchases`.
         */
        val purchasesFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(0)

        val paymentsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(1)

        val snowplowAnalyticsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(2)

        val analyticsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(3)

        /**
         * Index 4, a new `DependencyHolder` with no dependencies.
         */
        val deviceInfoSingleton: Function2<Scope, ParametersHolder, *> = ServiceDefinition(4)

        val notificationHelperFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(5)

        val notificationManagerFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(6)

        val notificationChannelFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(7)

        /**
         * Index 8, which resolves a `SessionStore` and `PurchaseManager` and so depends on the
         * definitions behind indexes 2 and 3 being registered.
         */
        val packagesViewModel: Function2<Scope, ParametersHolder, *> = ServiceDefinition(8)

        val moshiSingleton: Function2<Scope, ParametersHolder, *> = ServiceDefinition(9)

        /**
         * Index 10, the `ScopedClientFactory` bound to the resolving scope.
         */
        val sessionFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(10)

        val settingsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(11)

        /**
         * Index 12; like indexes 13 and 14, it needs `WorkerParameters` passed in by the caller.
         */
        val clearTransferCacheWorker: Function2<Scope, ParametersHolder, *> = ServiceDefinition(12)

        val serviceStatusWorker: Function2<Scope, ParametersHolder, *> = ServiceDefinition(13)

        val sendFcmTokenWorker: Function2<Scope, ParametersHolder, *> = ServiceDefinition(14)
    }
}
