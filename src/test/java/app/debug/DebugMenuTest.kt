package app.debug

import backend.BackendStandIn
import com.dorterel.transfer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.screenTexts
import testing.shown
import testing.startSignedIn
import testing.tap
import testing.waitUntil

/** The debug menu opened by the overview's entry: its portal entry opens the portal. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val backend = BackendStandIn().start().useForApp()

    @After
    fun tearDown() = backend.close()

    @Test
    fun debugMenuOpensThePortal() {
        // Ann's plan is the paid one ("plus"), so the debug menu offers the portal.
        val activity = startSignedIn(backend.addUser("token-ann", "ann@example.test").apply { planTier = "plus" })
        waitUntil { activity.viewModel.userState.value.planTier == "plus" }
        tap(shown(activity)!!.requireView(), "Debug menu")
        waitUntil { shown(activity) is DebugMenuFragment && "Open portals" in screenTexts(shown(activity)!!.requireView()) }
        assertEquals(listOf("Open portals"), screenTexts(shown(activity)!!.requireView()))

        tap(shown(activity)!!.requireView(), "Open portals")
        waitUntil { activity.navHostController!!.currentDestination!!.id == R.id.portal }
    }
}
