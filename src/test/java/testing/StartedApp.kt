package testing

import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.overview.TransfersOverviewFragment
import app.user.UserStoreApi
import auth.session.AuthorizationData
import auth.stub.LocalAuth0Service
import backend.BackendStandIn
import com.dorterel.transfer.MainActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lets the app's other threads answer, then runs Compose's main-thread dispatch and the main looper. */
fun idle() {
    Thread.sleep(50)
    composeDispatch().doFrame(TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis()))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

// Compose makes its main-thread dispatcher once a process. Robolectric empties the main looper after each test, and
// a dispatch the dispatcher had posted then is lost: it waits for it from then on, and a screen kept open no longer
// redraws on a change. Its posted dispatch and frame (one callback) are run here.
private fun composeDispatch(): Choreographer.FrameCallback {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    return dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Choreographer.FrameCallback
}

/** Runs the app until [done] holds (twenty seconds at most). */
fun waitUntil(done: () -> Boolean) {
    for (attempt in 1..130) {
        if (done()) return
        idle()
    }
    assertTrue("not reached in time", done())
}

/** The real MainActivity, started as the launcher starts it. */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The screen MainActivity shows now. */
fun shown(activity: MainActivity): Fragment? = activity.navHostFragment?.childFragmentManager?.primaryNavigationFragment

/**
 * [user] signs in with the sign-in stand-in's credentials (what the introduction screen hands to
 * AccountViewModel.authorize), then the app starts again, signed in, on the transfers overview.
 */
fun startSignedIn(user: BackendStandIn.User): MainActivity {
    startMain().viewModel.authorize(AuthorizationData(LocalAuth0Service.idToken(), user.accessToken, Long.MAX_VALUE, LocalAuth0Service.REFRESH_TOKEN))
    waitUntil { runBlocking { GlobalContext.get().get<UserStoreApi>().readData().email } == user.email }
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
