package app.di2

import android.app.NotificationManager
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.work.WorkerParameters
import app.analytics.AnalyticsManager
import app.billing.SubscriptionViewModel
import app.button.DeleteIconButton
import app.compose.DefaultContent
import app.compose.FilesAddedSummary
import app.dialog.BlockingLoadingDialog
import app.dialog.BottomSheet
import app.layout.PaddingModifiers
import app.messaging.FcmTokenSender
import app.modifier.ModifierExtensions
import app.notification.ForegroundNotificationManager
import app.painter.PainterLoader
import app.purchase.PurchaseService
import app.purchase.RevenueCatIdentifierSync
import app.purchase.RevenueCatLoginHelper
import app.purchase.SessionStore
import app.repository.FcmTokenRepository
import app.repository.ShareRepository
import app.restore.PurchasesRestorer
import app.revenuecat.PurchasesClient
import app.revenuecat.PurchasesProvider
import app.security.NativeKeyStore
import app.session.CollectorFactory
import app.session.EventTracker
import app.surface.Banner
import app.theme.TextStyles
import app.theme.ThemeColors
import app.token.TokenProvider
import app.token.TokenStore
import app.tracking.SnowplowTracker
import app.transfer.TransferIconButton
import app.transfer.TransferIconTextButton
import app.transfer.TransferText
import app.typography.AppUtils
import app.ui.filelist.EmptyLambda2
import app.ui.filelist.FileListComposables
import app.user.UserStoreApi
import com.bumptech.glide.MapUtils
import com.bumptech.glide.StringResources
import com.revenuecat.purchases.Purchases
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dorterel.transfer.R
import com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.workers.ClearTransferCacheWorker
import com.dorterel.transfer.core.workers.SendFcmTokenWorker
import com.dorterel.transfer.core.workers.ServiceStatusWorker
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definitions (indexes 0 to 14) and composable lambdas (all other indexes), selected by index.
 */
class ServiceDefinition(private val index: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Every index outside the Koin definitions is a composable lambda
        if (index !in 0..14) {
            invoke(p1 as Composer, (p2 as Number).toInt())
            return Unit
        }
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        return when (index) {
            0 -> {
                val instance: Purchases = Purchases.sharedInstance
                PurchasesClient(instance)
            }
            1 -> {
                val userStore: UserStoreApi = scope.get()
                val purchasesProvider: PurchasesProvider = scope.get()
                RevenueCatIdentifierSync(userStore, purchasesProvider)
            }
            2 -> {
                val tracker: SnowplowTracker = scope.get(named("snowplowTracker"))
                val keyStore: NativeKeyStore = scope.get()
                val analyticsManager: AnalyticsManager = scope.get()
                PurchaseService(tracker, keyStore, analyticsManager)
            }
            3 -> {
                val provider: PurchasesProvider = scope.get()
                PurchasesRestorer(provider)
            }
            4 -> DependencyHolder()
            5 -> {
                val tracker: SnowplowTracker = scope.get(named("snowplowTracker"))
                EventTracker(tracker)
            }
            6 -> scope.androidApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            7 -> {
                val application = scope.androidApplication()
                val notificationManager: NotificationManager = scope.get()
                ForegroundNotificationManager(application, notificationManager)
            }
            8 -> {
                val collectorFactory: CollectorFactory = scope.get()
                val getPackagesUseCase: GetPackagesUseCase = scope.get()
                val sessionStore: SessionStore = scope.get()
                val loginHelper: RevenueCatLoginHelper = scope.get()
                val purchaseService: PurchaseService = scope.get()
                SubscriptionViewModel(collectorFactory, getPackagesUseCase, sessionStore, loginHelper, purchaseService)
            }
            9 -> {
                val moshiBuilder = Moshi.Builder()
                moshiBuilder.add(ForceBooleanToIntAdapter())
                moshiBuilder.addLast(KotlinJsonAdapterFactory())
                moshiBuilder.build()
            }
            10 -> TransferFilter(scope)
            11 -> {
                val tokenStore: TokenStore = scope.get()
                TokenProvider(tokenStore)
            }
            12 -> {
                val parameters: WorkerParameters = holder.elementAt(0, WorkerParameters::class)
                ClearTransferCacheWorker(scope.get<Context>(), parameters)
            }
            13 -> {
                val parameters: WorkerParameters = holder.elementAt(0, WorkerParameters::class)
                val context: Context = scope.get()
                val shareRepository: ShareRepository = scope.get()
                ServiceStatusWorker(context, parameters, shareRepository)
            }
            14 -> {
                val parameters: WorkerParameters = holder.elementAt(0, WorkerParameters::class)
                val context: Context = scope.get()
                val fcmTokenRepository: FcmTokenRepository = scope.get()
                val fcmTokenSender: FcmTokenSender = scope.get()
                SendFcmTokenWorker(context, parameters, fcmTokenRepository, fcmTokenSender)
            }
            else -> throw IllegalArgumentException()
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (index) {
            15 -> BlockingLoadingDialog(
                StringResources.stringResource(
                    R.string.core_dialog_blocking_loading_data_title,
                    composer
                ),
                null,
                "Some message on loading",
                null,
                EmptyLambda2.INSTANCE,
                composer,
                24960,
                10
            )
            16 -> {
                val title =
                    StringResources.stringResource(R.string.core_transfer_protected_dialog_password_title, composer)
                TransferText(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            17 -> {}
            18 -> {}
            19 -> {}
            20 -> BottomSheet(
                false,
                FileListComposables.sheetHeader,
                false,
                FileListComposables.sheetContent,
                true,
                false,
                null,
                FileListComposables.sheetButtons,
                composer,
                12610998,
                96
            )
            21 -> Banner(null, null, 0L, 0L, null, 0.0f, FileListComposables.bannerContent, composer, 1572864, 63)
            22 -> {
                val closeIcon = AppUtils.getCloseIcon()
                val message = StringResources.stringResource(R.string.core_generic_close_button, composer)
                TransferIconButton(closeIcon, message, null, 0L, composer, 0, 12)
            }
            23 -> {
                val iconColor = ThemeColors.getAccentColor(
                    MapUtils.getCurrentTheme(composer)
                )
                val painter = PainterLoader.painterResource(
                    R.drawable.ic_save_to_device,
                    composer
                )
                val message = StringResources.stringResource(
                    R.string.core_transfer_content_save_to_device_title,
                    composer
                )
                TransferIconTextButton(painter, message, null, iconColor, composer, 8, 4)
            }
            24 -> {
                val tint = ThemeColors.getAccentColor(
                    MapUtils.getCurrentTheme(composer)
                )
                val message =
                    StringResources.stringResource(R.string.core_accessibility_transfer_content_menu_content_description, composer)
                TransferIconButton(Icons.Filled.MoreVert, message, null, tint, composer, 0, 4)
            }
            25 -> {
                val modifier = ModifierExtensions.setVerticalSpacing(Modifier, 32, 0.0f, 2)
                val message = StringResources.stringResource(
                    R.string.core_transfer_content_multiple_recipients_see_all_button,
                    composer
                )
                TransferText(
                    message, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.seeAll, composer, 48, 1572864, 65532
                )
            }
            26 -> {
                val modifier = PaddingModifiers.padding(
                    Modifier,
                    24
                )
                val textColor = ThemeColors.getTextColor(
                    MapUtils.getCurrentTheme(composer)
                )
                val crossIconColor = ThemeColors.getIconColor(
                    MapUtils.getCurrentTheme(composer)
                )
                DeleteIconButton(
                    modifier,
                    6,
                    textColor,
                    PainterLoader.painterResource(
                        R.drawable.ic_x,
                        composer
                    ),
                    crossIconColor,
                    StringResources.stringResource(
                        R.string.core_generic_delete_button,
                        composer
                    ),
                    composer,
                    4150,
                    0
                )
            }
            27 -> FilesAddedSummary(
                "16 files added",
                "128 MB • 16.2Gb remaining",
                false,
                null,
                composer,
                438,
                8
            )
            28 -> {}
            else -> DefaultContent(null, null, composer, 0, 3)
        }
    }

    companion object {
        val purchasesFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(0)

        val paymentsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(1)

        val snowplowAnalyticsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(2)

        val analyticsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(3)

        val deviceInfoSingleton: Function2<Scope, ParametersHolder, *> = ServiceDefinition(4)

        val notificationHelperFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(5)

        val notificationManagerFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(6)

        val notificationChannelFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(7)

        val packagesViewModel: Function2<Scope, ParametersHolder, *> = ServiceDefinition(8)

        val moshiSingleton: Function2<Scope, ParametersHolder, *> = ServiceDefinition(9)

        val sessionFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(10)

        val settingsFactory: Function2<Scope, ParametersHolder, *> = ServiceDefinition(11)

        val clearTransferCacheWorker: Function2<Scope, ParametersHolder, *> = ServiceDefinition(12)

        val serviceStatusWorker: Function2<Scope, ParametersHolder, *> = ServiceDefinition(13)

        val sendFcmTokenWorker: Function2<Scope, ParametersHolder, *> = ServiceDefinition(14)

        val blockingLoadingDialog: Function2<Composer, Int, *> = ServiceDefinition(15)

        val protectedDialog: Function2<Composer, Int, *> = ServiceDefinition(16)

        val previewDefault: Function2<Composer, Int, *> = ServiceDefinition(17)

        val previewLoading: Function2<Composer, Int, *> = ServiceDefinition(18)

        val previewEmpty: Function2<Composer, Int, *> = ServiceDefinition(19)

        val bottomSheet: Function2<Composer, Int, *> = ServiceDefinition(20)

        val snackbar: Function2<Composer, Int, *> = ServiceDefinition(21)

        val closeButton: Function2<Composer, Int, *> = ServiceDefinition(22)

        val saveToDeviceButton: Function2<Composer, Int, *> = ServiceDefinition(23)

        val moreMenuButton: Function2<Composer, Int, *> = ServiceDefinition(24)

        val seeAllButton: Function2<Composer, Int, *> = ServiceDefinition(25)

        val deleteButton: Function2<Composer, Int, *> = ServiceDefinition(26)

        val filesAddedPreview: Function2<Composer, Int, *> = ServiceDefinition(27)

        val emptyPreview: Function2<Composer, Int, *> = ServiceDefinition(28)

        val defaultContent: Function2<Composer, Int, *> = ServiceDefinition(29)
    }
}
