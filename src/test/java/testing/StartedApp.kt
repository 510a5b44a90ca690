package testing

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.overview.TransfersOverviewFragment
import app.work.DependencyWorkerFactory
import auth.session.AuthorizationData
import auth.stub.LocalAuth0Service
import backend.BackendStandIn
import com.dorterel.transfer.MainActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets the app's other threads answer, then runs the main looper. */
fun idle() {
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Runs the app until [done] holds (130 rounds of the main looper, about seven seconds). */
fun waitUntil(done: () -> Boolean) {
    for (attempt in 1..130) {
        if (done()) return
        idle()
    }
    assertTrue("not reached in time", done())
}

/** The device's WorkManager for the app: its worker factory; work runs when the test driver says. */
fun testWorkManager(): WorkManager {
    val app = RuntimeEnvironment.getApplication()
    val config = Configuration.Builder().setWorkerFactory(DependencyWorkerFactory()).setExecutor(SynchronousExecutor()).build()
    WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
    return WorkManager.getInstance(app)
}

/** Forgets the folders FileProvider keeps for the whole process: every Robolectric test has a data folder of its own. */
fun forgetFileProviderFolders() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** The real MainActivity, started as the launcher starts it. */
fun startMain(): MainActivity {
    releaseComposeDispatcher()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Compose's main dispatcher outlives each test, the main looper's messages do not: when an earlier
 * test ended with a dispatch posted, the dispatcher still counts it as posted and posts no other, so
 * no screen redraws after a change. Its two flags are cleared so that the next dispatch posts again.
 */
private fun releaseComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
    }
}

/** The screen MainActivity shows now. */
fun shown(activity: MainActivity): Fragment? = activity.navHostFragment?.childFragmentManager?.primaryNavigationFragment

/**
 * [user] signs in with the sign-in stand-in's credentials (what the introduction screen hands to
 * AccountViewModel.authorize) and reaches the overview, then the app starts again, signed in, on the
 * transfers overview. (The stored user may be an earlier test's: the user DataStore lives as long as
 * the test JVM, the stored tokens do not, so the sign-in is done once the overview shows.)
 */
fun startSignedIn(user: BackendStandIn.User): MainActivity {
    val signingIn = startMain()
    signingIn.viewModel.authorize(AuthorizationData(LocalAuth0Service.idToken(), user.accessToken, Long.MAX_VALUE, LocalAuth0Service.REFRESH_TOKEN))
    waitUntil { shown(signingIn) is TransfersOverviewFragment }
    val activity = startMain()
    waitUntil { shown(activity) is TransfersOverviewFragment }
    return activity
}

/** Taps the control of a screen's ComposeView ([view]) that shows [label] as its text or description. */
fun tap(view: View, label: String) {
    fun labels(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { labels(it) }
    val control = screenNodes(view).last { it.config.contains(SemanticsActions.OnClick) && label in labels(it) }
    control.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}
