package app.debug

import app.overview.OverviewTestBase
import app.user.UserStoreApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.screenNodes
import testing.screenTexts

/** The debug menu opened from the overview by open_debug_menu: its portal entry opens the portal. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest : OverviewTestBase() {
    @Test
    fun debugMenuOpensThePortal() {
        // Ann is stored with the paid plan ("plus"), so the debug menu offers the portal.
        val user = User(1, ann.email, "Ann", "", true, "", false, "", "7d", "plus", emptyList(), null)
        runBlocking { GlobalContext.get().get<UserStoreApi>().updateUser(user) }
        val host = openOverview()
        idle()
        host.navController.navigate(R.id.open_debug_menu)
        waitUntil { "Open portals" in screenTexts(shownView(host)) }
        assertEquals(listOf("Open portals"), screenTexts(shownView(host)))

        screenNodes(shownView(host)).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Open portals" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { host.navController.currentDestination!!.id == R.id.portal }

        assertEquals(R.id.portal, host.navController.currentDestination!!.id)
    }
}
