package account

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.di2.fcmTokenDataStore
import app.di2.openedTransfersDataStore
import app.di2.userDataStore
import app.di2.welveToDataStore
import auth.Auth0IdTokenReader
import app.auth.JwtClaims
import app.purchase.PlanTierProvider
import app.purchase.RevenueCatIdentifierSync
import app.push.AccountStore
import app.repository.DeviceRepository
import app.repository.ServiceStatusRepository
import app.repository.UserRepository
import app.session.CollectorFactory
import app.session.EventTracker
import app.session.FlowDependencies
import app.session.MarketingOptInChecker
import app.session.PushTokenCleaner
import app.session.PushTokenUpdater
import app.session.ServiceStatusGuard
import app.session.TimeoutFlowFactory
import app.session.TransferDependencies
import app.session.TransferFlowProvider
import app.user.UserStore
import auth.session.AuthorizationData
import auth.tokens.CredentialsPreferences
import backend.BackendStandIn
import billing.PurchasesDatabase
import billing.StorePurchases
import billing.model.DownloadUseCase
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.ServiceStatusMapper
import com.dorterel.transfer.core.utils.SettingsHolder
import com.dorterel.transfer.core.utils.SuspendingFetcher
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import datastore.DataStoreRepository
import device.NativeKeyStore
import device.stub.LocalKeyStoreProvider
import hk.ServiceStatusApi
import hk.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import network.BaseUrls
import network.DeviceApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import state.AccountEvent
import stubs.analytics.AnalyticsServiceStandIn
import stubs.analytics.SnowplowTrackerStandIn
import welveto.LinkTransferStore
import work.TokenProvider
import work.WorkManagerProvider

/** Sign-in through AccountViewModel.authorize against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val backend = BackendStandIn().start().useForApp()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val snowplow = SnowplowTrackerStandIn()
    private val amplitude = AnalyticsServiceStandIn()

    @After
    fun tearDown() = backend.close()

    private fun viewModel(token: String): AccountViewModel {
        LocalKeyStoreProvider.install()
        val prefs: SharedPreferences = context.getSharedPreferences("credentials_test", Context.MODE_PRIVATE)
        val credentials = CredentialsPreferences(prefs)
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .baseUrl(BaseUrls.api)
            .addConverterFactory(MoshiConverterFactory.create(com.squareup.moshi.Moshi.Builder().add(com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter()).addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
            .build()
        val userStore = UserStore(context.userDataStore)
        val users = UserRepository(retrofit.create(UserApi::class.java))
        val jwt = JwtClaims()
        val fetcher = SuspendingFetcher(SettingsHolder(jwt), userStore, credentials)
        val accountStore = AccountStore(context.fcmTokenDataStore)
        val timeout = TimeoutFlowFactory(users, userStore, Dispatchers.IO)
        val dataStoreRepository = DataStoreRepository(context.openedTransfersDataStore)
        val cleaner = PushTokenCleaner(
            DeviceRepository(retrofit.create(DeviceApi::class.java)), accountStore,
            FirebaseMessaging.getInstance(), FirebaseInstallations.getInstance(),
        )
        val database = PurchasesDatabase(StorePurchases(context))
        val workManagers = object : WorkManagerProvider {
            override fun createClient() = androidx.work.WorkManager.getInstance(context)
        }
        return AccountViewModel(
            userStore,
            CollectorFactory(userStore, credentials),
            TransferDependencies(users, userStore, fetcher),
            PushTokenUpdater(accountStore, FirebaseMessaging.getInstance()),
            timeout,
            TransferFlowProvider(dataStoreRepository, cleaner, fetcher, LinkTransferStore(context.welveToDataStore)),
            FlowDependencies(users, dataStoreRepository, timeout, DependencyHolder()),
            RevenueCatIdentifierSync(userStore, database),
            PlanTierProvider(userStore, database),
            EventTracker(snowplow),
            MarketingOptInChecker(userStore),
            ServiceStatusGuard(
                ServiceStatusRepository(retrofit.create(ServiceStatusApi::class.java), ServiceStatusMapper()),
                TokenProvider(workManagers),
            ),
            NativeKeyStore(credentials),
            AnalyticsManager(listOf(amplitude)),
            DownloadUseCase(Auth0IdTokenReader(jwt, credentials)),
        )
    }

    /** Signs in with [token] and returns the view model's actions once the user is stored. */
    private fun signIn(viewModel: AccountViewModel, token: String): List<Any> {
        val actions = mutableListOf<Any>()
        viewModel.actionFlow.onEach { actions += it }.launchIn(viewModel.viewModelScope)
        viewModel.authorize(AuthorizationData(auth.stub.LocalAuth0Service.idToken(), token, Long.MAX_VALUE, ""))
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && actions.isEmpty() && viewModel.userState.value.id == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return actions
    }

    @Test
    fun authorizedUserIsStored() {
        val user = backend.addUser("token-1", "ann@example.test")
        val viewModel = viewModel("token-1")

        val actions = signIn(viewModel, "token-1")

        assertEquals(user.id, runBlocking { (UserStore(context.userDataStore) as app.user.UserStoreApi).readData() }.id)
        assertTrue(AccountEvent.NotVerified !in actions)
        // The verified sign-in is reported to both trackers
        assertEquals(listOf(analytics2.AnalyticsEvent(3, 4)), snowplow.tracked)
        assertEquals(listOf(com.dorterel.transfer.core.analytics.amplitude.events.UserSignInEvent("auth0")), amplitude.events)
    }

    @Test
    fun unverifiedUserTakesTheVerifyEmailPath() {
        backend.addUser("token-2", "bob@example.test").verified = false
        val viewModel = viewModel("token-2")

        val actions = signIn(viewModel, "token-2")

        assertTrue(AccountEvent.NotVerified in actions)
    }
}
