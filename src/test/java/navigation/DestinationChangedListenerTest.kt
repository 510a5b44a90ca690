/*
 * Builds MainActivity with Robolectric and then polls the tracker held by TrackerDefaults.manager
 * until a ScreenView event appears. It then checks that the single view recorded is welcome, typed
 * IntroductionFragment. stopKoin after the test lets the next test start Koin again.
 */
package navigation

import android.os.Looper
import app.tracking.ScreenView
import app.tracking.defaults.TrackerDefaults
import com.dorterel.transfer.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starting the app signed out shows the introduction, and its screen view reaches the Snowplow tracker. */
@RunWith(RobolectricTestRunner::class)
class DestinationChangedListenerTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun signedOutStartRecordsTheWelcomeScreenView() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var views = emptyList<ScreenView>()
        // Up to 50 rounds of 100 ms of looper time plus 100 ms of real sleep, about ten seconds;
        // the null-safe chain gives an empty list until a manager and tracker exist.
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            views = TrackerDefaults.manager?.tracker?.events.orEmpty().map { it.event }.filterIsInstance<ScreenView>()
            if (views.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf("welcome"), views.map { it.name })
        assertEquals("IntroductionFragment", views[0].type)
    }
}
