package app.di2

import app.purchase.OfferingsFetcher
import app.purchase.PlanTierProvider
import app.purchase.RevenueCatLoginHelper
import app.purchase.SubscriptionRepository
import app.purchase.UpsellTierResolver
import app.repository.TransferPreviewRepository
import app.session.EventPoster
import app.session.NavigationHolder
import app.session.PushTokenUpdater
import app.session.ScreenViewTracker
import app.session.TransferAnalytics
import app.session.TypedEventPoster
import app.tracing.DatadogSpanTracker
import app.ui.filelist.AppContextUtils
import account.PortalViewModel
import account.UploadViewModel
import analytics2.AnalyticsTracker
import analytics2.EventSchema
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.dorterel.transfer.core.utils.AppContextProvider
import com.dorterel.transfer.core.utils.TransferFileUtils
import events.EventSchemaProvider
import events.EventSender
import events.SchemaOne
import events.SchemaThree
import events.SchemaTwo
import tracking.PreviewTracker
import fcm.PackageSource
import kotlin.jvm.internal.Lambda
import useractions.TransferCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import transfer.mapping.TransferEntityMapper
import transfer.mapping.TransferMappingHelper
import transfer.mapping.TransferOverviewMapper
import billing.Database

/**
 * Koin definition bodies for the app's services; [index] selects which instance is built.
 */
@Suppress("CyclomaticComplexMethod", "UnusedParameter", "FunctionOnlyReturningConstant")
class ServiceDefinition2(
    val index: Int
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Each field wraps one index. Index 29, like any index with no branch of its own, falls to the
     * else case and builds PlanTierProvider.
     */
    companion object {
        @JvmField val fcmTokenStoreDefinition = ServiceDefinition2(0)
        @JvmField val tokenHelperDefinition = ServiceDefinition2(1)
        @JvmField val openedTransfersStoreDefinition = ServiceDefinition2(2)
        @JvmField val transferTrackerDefinition = ServiceDefinition2(3)
        @JvmField val presenterDefinition = ServiceDefinition2(4)
        @JvmField val messagingHandlerDefinition = ServiceDefinition2(5)
        @JvmField val snowplowEventTrackerDefinition = ServiceDefinition2(6)
        @JvmField val snowplowQueueDefinition = ServiceDefinition2(7)
        @JvmField val applicationUtilsDefinition = ServiceDefinition2(8)
        @JvmField val viewModelDefinition = ServiceDefinition2(9)
        @JvmField val commonServiceDefinition = ServiceDefinition2(10)
        @JvmField val contextUtilsDefinition = ServiceDefinition2(11)
        @JvmField val defaultProviderDefinition = ServiceDefinition2(12)
        @JvmField val secondViewModelDefinition = ServiceDefinition2(13)
        @JvmField val eventSchemaDefinition = ServiceDefinition2(14)
        @JvmField val schemaOneDefinition = ServiceDefinition2(15)
        @JvmField val schemaTwoDefinition = ServiceDefinition2(16)
        @JvmField val schemaThreeDefinition = ServiceDefinition2(17)
        @JvmField val snowplowEmitterDefinition = ServiceDefinition2(18)
        @JvmField val previewTrackingDefinition = ServiceDefinition2(19)
        @JvmField val transferTrackingDefinition = ServiceDefinition2(20)
        @JvmField val eventSenderDefinition = ServiceDefinition2(21)
        @JvmField val notificationHandlerDefinition = ServiceDefinition2(22)
        @JvmField val defaultClientDefinition = ServiceDefinition2(23)
        @JvmField val transferListDefinition = ServiceDefinition2(24)
        @JvmField val packagesRepositoryDefinition = ServiceDefinition2(25)
        @JvmField val packagesLoaderDefinition = ServiceDefinition2(26)
        @JvmField val getPackagesUseCaseDefinition = ServiceDefinition2(27)
        @JvmField val packagesCacheDefinition = ServiceDefinition2(28)
        @JvmField val packagesSyncDefinition = ServiceDefinition2(29)
    }

    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any {
        return when (index) {
            // The store comes from the Context extension in DataStores.kt, backed by
            // fcmTokenDelegate, so every instance built here reads the same file.
            0 -> PackageSource(AppContextUtils.getContext(scope).fcmTokenDataStore)
            1 -> TransferEntityMapper()
            2 -> TransferCache(AppContextUtils.getContext(scope).userActionsDataStore)
            // Each scope.get() takes its type from the matching constructor parameter, so all five
            // bindings must be resolvable from this scope.
            3 -> AnalyticsTracker(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            4 -> NavigationHolder(scope.get())
            5 -> PushTokenUpdater(scope.get(), scope.get())
            // Resolves the binding registered under the "snowplowTracker" qualifier; an
            // unqualified lookup would not match it.
            6 -> EventPoster(scope.get(qualifier("snowplowTracker")))
            7 -> ScreenViewTracker(scope.get(qualifier("snowplowTracker")))
            // Takes the application object, unlike the data store branches, which go through the
            // scope's context.
            8 -> TransferFileUtils(AppContextUtils.getApplication(scope), scope.get())
            9 -> PortalViewModel(scope.get(), scope.get())
            10 -> DatadogSpanTracker()
            11 -> AppContextProvider(scope.get(), scope.get())
            12 -> TransferOverviewMapper()
            13 -> UploadViewModel(scope.get(), scope.get())
            14 -> EventSchemaProvider()
            15 -> {
                // Cases 15 to 17 call createDefinition, which branches on index again: 15 gives
                // SchemaOne, 16 SchemaTwo and 17 SchemaThree.
                val schema: EventSchema = this.createDefinition(scope, it)
                schema
            }
            16 -> {
                val schema: EventSchema = this.createDefinition(scope, it)
                schema
            }
            17 -> {
                val schema: EventSchema = this.createDefinition(scope, it)
                schema
            }
            18 -> TypedEventPoster(scope.get(qualifier("snowplowTracker")))
            // The tracker and the preview schema come from qualified bindings; the last argument
            // is resolved by type alone.
            19 -> PreviewTracker(
                scope.get(qualifier("snowplowTracker")),
                scope.get(qualifier("previewEventSchema")),
                scope.get()
            )
            // The provider is resolved by its type, and the schema by the "transferEventSchema"
            // qualifier; both bindings must exist.
            20 -> TransferAnalytics(
                scope.get(qualifier("snowplowTracker")),
                scope.get<EventSchemaProvider>(),
                scope.get(qualifier("transferEventSchema")),
                scope.get()
            )
            21 -> EventSender(scope.get())
            22 -> TransferPreviewRepository(scope.get())
            23 -> TransferMappingHelper()
            24 -> RevenueCatLoginHelper(scope.get(), scope.get())
            25 -> OfferingsFetcher(scope.get())
            26 -> UpsellTierResolver(scope.get())
            27 -> GetPackagesUseCase(scope.get())
            28 -> SubscriptionRepository(scope.get())
            else -> {
                // The database is resolved before the second dependency.
                val database: Database = scope.get()
                // The database still goes in as the second constructor argument; only its lookup
                // happens first.
                PlanTierProvider(scope.get(), database)
            }
        }
    }

    /**
     * Called only from cases 15 to 17; any index other than 15 or 16 yields SchemaThree.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createDefinition(
        scope: Scope,
        it: ParametersHolder
    ): EventSchema {
        return when (index) {
            15 -> SchemaOne()
            16 -> SchemaTwo()
            else -> SchemaThree()
        }
    }
}
