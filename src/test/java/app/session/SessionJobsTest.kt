package app.session

import android.os.Looper
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.push.AccountStore
import app.support.PackagesViewModel
import app.user.UserStoreApi
import auth.session.AuthorizationData
import auth.stub.LocalAuth0Service
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import backend.BackendStandIn
import com.dorterel.transfer.core.models.ServiceStatus
import com.dorterel.transfer.fcm.DorteRelFirebaseMessagingService
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import app.overview.TransfersOverviewFragment
import com.dorterel.transfer.R
import testing.screenTexts
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.testWorkManager

/** Session end, push token and service status, each from where the started app runs it. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val backend = BackendStandIn().start().useForApp()
    private val app = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()
    /**
     * A getter, so each use asks Koin again.
     */
    private val credentials get() = koin.get<CredentialsRepository>() as CredentialsPreferences

    @After
    fun tearDown() {
        // Resets the shared flag so the refused-refresh case does not reach other tests.
        LocalAuth0Service.refreshTokenRevoked = false
        backend.close()
    }

    private fun signIn() = runBlocking {
        backend.addUser("token-1", "ann@example.test")
        // collect drains the authorize flow inside runBlocking, so its work has finished before
        // the stored user is read.
        koin.get<TransferDependencies>().authorize(
            AuthorizationData(LocalAuth0Service.idToken(), "token-1", Long.MAX_VALUE, LocalAuth0Service.REFRESH_TOKEN)
        ).collect {}
        assertEquals("ann@example.test", koin.get<UserStoreApi>().readData().email)
    }

    /** Runs the main looper until [done] holds (ten seconds at most). */
    private fun waitUntil(done: () -> Boolean) {
        // 200 tries with 50 ms sleeps make the ten seconds; the final check reports failure with a
        // message.
        for (attempt in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("not reached in time", done())
    }

    /** Meets the constraints of the work queued under [tag], so the test driver runs it. */
    private fun runQueued(workManager: WorkManager, tag: String) {
        // Waits until unfinished work with the tag has been queued.
        waitUntil { workManager.getWorkInfosByTag(tag).get().any { !it.state.isFinished } }
        val queued = workManager.getWorkInfosByTag(tag).get().filter { !it.state.isFinished }
        // The test driver holds each job until its constraints are marked met, after which it
        // runs.
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
    }

    @Test
    fun refusedTokenRefreshEndsTheSession() {
        signIn()
        // An expiry of 0 makes the token count as expired, so the next request refreshes; commit
        // writes synchronously.
        credentials.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", 0L).commit()
        LocalAuth0Service.refreshTokenRevoked = true

        val client = koin.get<OkHttpClient>(named("defaultOkHttp"))
        val response = client.newCall(Request.Builder().url(BaseUrls.api + "v4/user").build()).execute()

        // With the refresh refused, the request ends as 401.
        assertEquals(401, response.code)
        // The sign-out flow runs on its own after the request: the user, then the tokens, are cleared.
        waitUntil { credentials.prefs.getString("ENCRYPTED_PREF_REFRESH_TOKEN", null) == "" }
        assertEquals("", credentials.accessToken)
        // A cleared user reads back with id 0.
        assertEquals(0, runBlocking { koin.get<UserStoreApi>().readData().id })
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRefreshTokenKept() {
        signIn()
        // The backend learns the local Auth0 service's token, so the refreshed request is
        // accepted.
        backend.addUser(LocalAuth0Service.ACCESS_TOKEN, "ann@example.test")
        credentials.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", 0L).commit()

        val client = koin.get<OkHttpClient>(named("defaultOkHttp"))
        val response = client.newCall(Request.Builder().url(BaseUrls.api + "v4/user").build()).execute()

        assertEquals(200, response.code)
        assertEquals(LocalAuth0Service.ACCESS_TOKEN, credentials.accessToken)
        // The refresh keeps the same refresh token rather than replacing it.
        assertEquals(LocalAuth0Service.REFRESH_TOKEN, credentials.prefs.getString("ENCRYPTED_PREF_REFRESH_TOKEN", null))
    }

    @Test
    fun newFcmTokenReachesTheDeviceRecord() {
        val workManager = testWorkManager()
        signIn()
        // Resolved for its creation only; the instance is discarded.
        koin.get<PackagesViewModel>()

        // Builds and creates the messaging service as the system would, then hands it a new token.
        Robolectric.buildService(DorteRelFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        waitUntil { runBlocking { koin.get<AccountStore>().observeToken().first()?.token } == "fcm-token-1" }
        runQueued(workManager, "send_fcm_token_worker")

        // The device record is keyed by the Firebase installation id.
        val installationId = FirebaseInstallations.getInstance().id.result
        waitUntil { backend.devicePushTokens[installationId] == "fcm-token-1" }
    }

    /** The texts of the overview, opened now. */
    private fun overviewTexts(): List<String> {
        // A fresh overview is hosted each time, so it shows the status current at that moment.
        val overview = TransfersOverviewFragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, overview).commitNow()
        return screenTexts(overview.requireView())
    }

    @Test
    fun majorOutageShowsAsServiceDownAndOperationalClearsIt() {
        val workManager = testWorkManager()
        val guard = koin.get<ServiceStatusGuard>()
        // Reads the outage text from resources, so the check follows the string resource.
        val outage = app.getString(R.string.overview_service_outage)

        backend.serviceStatus = "major_outage"
        guard.checkStatus()
        runQueued(workManager, "service_status_worker")
        waitUntil { guard.statusFlow.value == ServiceStatus.OUTAGE }
        assertTrue(outage in overviewTexts())

        backend.serviceStatus = "operational"
        guard.checkStatus()
        runQueued(workManager, "service_status_worker")
        waitUntil { guard.statusFlow.value == ServiceStatus.OPERATIONAL }
        // An overview opened after the operational status no longer shows the outage text.
        assertTrue(outage !in overviewTexts())
    }
}
