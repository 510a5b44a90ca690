package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.session.JobHolder
import app.user.UserStoreApi
import auth.tokens.CredentialsPreferences
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.utils.AppUtils
import com.dorterel.transfer.ui.reportissue.ReportIssueFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The report screen as the app opens it: the fragment gets its view model from Koin and sends from the top bar. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val user = User(4711, "ada@example.com", "Ada", "Lovelace", true, "", false, "", "7d", "free", emptyList(), null)

    // Signed in: the stored user and the credentials preferences, bound as the app's modules bind them.
    private val screenModule = module {
        factory { JobHolder(CredentialsPreferences(app.getSharedPreferences("encrypted", Context.MODE_PRIVATE))) }
        single<UserStoreApi> {
            object : UserStoreApi {
                override fun dataFlow() = flowOf(user)
                override suspend fun readData() = user
                override suspend fun updateUser(user: User) {}
            }
        }
        viewModel { ReportIssueViewModel(get(), AppUtils(androidContext()), AppUtils(androidContext()), get(), androidApplication()) }
    }

    @After
    fun unload() {
        unloadKoinModules(screenModule)
        // FileProvider keeps the paths it resolved (this test's files folder) for the next test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun sendButton(activity: FragmentActivity): SemanticsNode {
        val composeView = activity.supportFragmentManager.fragments.single().requireView() as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Send")) node
            else node.children.firstNotNullOfOrNull { find(it) }
        return find(root)!!
    }

    @Test
    fun sendFromTheScreenMailsTheReport() {
        ReportIssueTest().registerProviderAndMailApp()
        loadKoinModules(screenModule)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ReportIssueFragment()).commitNow()
        idle()

        val send = sendButton(activity)
        assertFalse(send.config.contains(SemanticsProperties.Disabled))
        send.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.dorterel.transfer.provider", "${uri.scheme}://${uri.authority}")
        val report = File(app.filesDir, "DiagnosticsReports/" + uri.lastPathSegment)
        assertTrue(report.readText().contains("<td>ada@example.com</td>"))
    }
}
