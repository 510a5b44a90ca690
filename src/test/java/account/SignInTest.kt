package account

import analytics2.AnalyticsTracker
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.introduction.IntroductionFragment
import app.introduction.VerifyEmailFragment
import app.overview.TransfersOverviewFragment
import app.tracking.Structured
import auth.stub.LocalAuth0Service
import backend.BackendStandIn
import ck.Tracker
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
import com.dorterel.transfer.MainActivity
import com.dorterel.transfer.core.analytics.amplitude.events.UserSignInEvent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.analytics.AnalyticsServiceStandIn
import testing.idle
import testing.screenTexts
import testing.shown
import testing.startMain
import testing.tap
import testing.waitUntil

/** Sign-in from the introduction: the device's browser and the sign-in stand-in play the login. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val backend = BackendStandIn().start().useForApp()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Runs what the screen left due on the main looper: a Compose dispatch dropped with it
        // leaves later test classes' screens without redraws.
        idle()
        backend.close()
    }

    /** Taps Sign in; the browser opens the authorize URL, and the stand-in's redirect comes back. */
    private fun signIn(activity: MainActivity) {
        // A browser on the device: WebAuthProvider looks for one that opens http://www.example.com
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
        waitUntil { shown(activity) is IntroductionFragment }
        tap(shown(activity)!!.requireView(), "Sign in")
        val authorizeUrl = shadowOf(app).nextStartedActivity.getParcelableExtra<Uri>(AuthenticationActivity.EXTRA_AUTHORIZE_URI)
        WebAuthProvider.resume(Intent().setData(Uri.parse(LocalAuth0Service.authorize(authorizeUrl.toString()))))
    }

    @Test
    fun signInOpensTheOverviewWithTheUsersTransfers() {
        val user = backend.addUser(LocalAuth0Service.ACCESS_TOKEN, LocalAuth0Service.EMAIL)
        backend.addTransfer(user, "Holiday photos", mapOf("beach.jpg" to byteArrayOf(1)))
        val activity = startMain()

        signIn(activity)

        waitUntil { shown(activity) is TransfersOverviewFragment && "Holiday photos" in screenTexts(shown(activity)!!.requireView()) }
        // The verified sign-in is reported to both trackers
        val koin = GlobalContext.get()
        val snowplow = (koin.get<Tracker>(named("snowplowTracker")) as AnalyticsTracker).tracker.events.map { it.event }
        assertTrue(snowplow.any { it is Structured && it.category == "3" && it.action == "4" })
        assertTrue(UserSignInEvent("auth0") in (koin.get<analytics.AnalyticsTracker>(named("amplitude_tracker")) as AnalyticsServiceStandIn).events)
    }

    @Test
    fun unverifiedUserVerifiesTheEmailThenReachesTheOverview() {
        val user = backend.addUser(LocalAuth0Service.ACCESS_TOKEN, LocalAuth0Service.EMAIL).apply { verified = false }
        val activity = startMain()

        signIn(activity)
        waitUntil { shown(activity) is VerifyEmailFragment }
        user.verified = true
        tap(shown(activity)!!.requireView(), "I have verified it")

        waitUntil { shown(activity) is TransfersOverviewFragment }
    }
}
