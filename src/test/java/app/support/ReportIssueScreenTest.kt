/*
 * Drives the report screen through its Compose semantics under Robolectric: a signed-in user opens
 * it from the overview, types a description into its one editable field and taps Send, and the
 * test then reads the intent the app started. It checks the mail intent's type and text, and that
 * its attachment is a FileProvider content uri whose file in DiagnosticsReports holds the user's
 * address. Going back and opening the screen again must show the recently-sent message with Send
 * disabled. A BackendStandIn is started per instance and closed after each test.
 */
package app.support

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import app.overview.TransfersOverviewFragment
import backend.BackendStandIn
import com.dorterel.transfer.ui.reportissue.ReportIssueFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.screenNodes
import testing.screenTexts
import testing.shown
import testing.startSignedIn
import testing.tap
import testing.waitUntil
import testing.forgetFileProviderFolders

/** A report from the overview's entry goes out by mail with the diagnostics report; another waits five minutes. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start().useForApp()

    @After
    fun tearDown() {
        backend.close()
        // FileProvider keeps the paths it resolved (this test's files folder) for the next test.
        forgetFileProviderFolders()
    }

    @Test
    fun reportFromTheOverviewIsMailedAndAnotherWaitsFiveMinutes() {
        // The device's mail app.
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        // An implicit startActivity only matches filters that carry CATEGORY_DEFAULT, so without
        // it the mail intent would resolve to no activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(
            mailApp, IntentFilter(Intent.ACTION_SEND, "message/rfc822").apply { addCategory(Intent.CATEGORY_DEFAULT) },
        )
        val activity = startSignedIn(backend.addUser("token-ann", "ann@example.test"))
        tap(shown(activity)!!.requireView(), "Report an issue")
        waitUntil { shown(activity) is ReportIssueFragment }
        val screen = shown(activity)!!.requireView()
        // Takes the first node that accepts SetText and runs that action directly, which puts the
        // text into the field the way typing would.
        screenNodes(screen).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Upload stops at 50%"))
        tap(screen, "Send")

        // Robolectric returns null when nothing was started, so the lines below would throw
        // instead of failing a plain assertion.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("message/rfc822", intent.type)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT), intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Upload stops at 50%"))
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.dorterel.transfer.provider", "${uri.scheme}://${uri.authority}")
        // The uri's last segment is taken as the report's file name under filesDir, and the report
        // must hold the address inside a table cell.
        assertTrue(File(app.filesDir, "DiagnosticsReports/" + uri.lastPathSegment).readText().contains("<td>ann@example.test</td>"))

        // Opened again within five minutes, the screen says a report went out and does not send.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { shown(activity) is TransfersOverviewFragment }
        tap(shown(activity)!!.requireView(), "Report an issue")
        val recentlySent = app.getString(com.dorterel.transfer.R.string.app_report_issue_recently_sent_message)
        // The condition needs the fragment and the message together, so it does not pass on the
        // screen alone.
        waitUntil { shown(activity) is ReportIssueFragment && recentlySent in screenTexts(shown(activity)!!.requireView()) }
        // ContentDescription is a list of strings, so "Send" in it matches an element equal to
        // Send; last picks the final clickable node with such a child.
        val send = screenNodes(shown(activity)!!.requireView()).last {
            it.config.contains(SemanticsActions.OnClick) && it.children.any { child -> child.config.contains(SemanticsProperties.ContentDescription) && "Send" in child.config[SemanticsProperties.ContentDescription] }
        }
        assertTrue(send.config.contains(SemanticsProperties.Disabled))
    }
}
