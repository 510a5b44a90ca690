/*
 * Holds the report-issue screen state and turns UI events into either a loading-flag update or an
 * outgoing support email. An init block launches a coroutine when the model is created.
 * ReportEvent picks a flag value, either given or derived from the last stored send time, and
 * launches a coroutine with it. ReportSendEvent stores the current time, builds a message body
 * from string resources and starts a send intent, attaching attachmentFile when it is set. Both
 * events share that stored timestamp, so each send starts the five-minute window that the next
 * ReportEvent checks.
 */
package app.support

import android.app.Application
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.events.ReportEvent
import app.events.ReportSendEvent
import auth.tokens.CredentialsPreferences
import com.dorterel.transfer.core.utils.AppUtils as ReportContextProvider
import app.session.JobHolder
import app.user.UserStoreApi
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.utils.AppUtils
import java.io.File
import report.ReportBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportIssueViewModel constructor(
    val prefsHolder: JobHolder,
    val contextWrapper: ReportContextProvider,
    val appUtils: AppUtils,
    userStoreApi: UserStoreApi,
    application: Application,
) : AndroidViewModel(application) {

  /**
   * Optional file for the next email; when null, no stream extra is added. It is read once per
   * send, so a later change only affects later sends.
   */
  var attachmentFile: File? = null

  val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * Refers to the same mutable flow instance as isLoadingState, not to a read-only view, so a
   * write through either name is seen through both.
   */
  val isLoading: MutableStateFlow<Boolean> = isLoadingState

  /**
   * The cast is unchecked because generic types are erased, so a flow of another element type
   * fails only where an element is used as a User.
   */
  @Suppress("UNCHECKED_CAST")
  val reportConfig: Flow<User> = userStoreApi.dataFlow() as Flow<User>

  val reportBuilder: ReportBuilder = ReportBuilder(application)

  init {
    viewModelScope.launch(block = ReportIssueInit(this, null))
  }

  fun handleEvent(event: Any) {
    when (event) {
      is ReportEvent -> {
        val date = event.flag
        // A non-null flag from the event wins. Otherwise the value is true when the last send was
        // at most 300000 ms ago. With no stored time, the default 0 makes the gap huge and the
        // result false; a send 120000 ms ago gives true.
        val showLoading = if (date != null) {
          date
        } else {
          // More than five minutes since the last report clears the flag
          System.currentTimeMillis() -
            (prefsHolder.store as CredentialsPreferences).prefs
              .getLong("ENCRYPTED_PREF_REPORT_ISSUE_DATE_TIME", 0L) <= 300000L
        }

        viewModelScope.launch(block = ReportIssueFlag(this, showLoading, null))
      }

      is ReportSendEvent -> {
        (prefsHolder.store as CredentialsPreferences).prefs
          .edit()
          .putLong("ENCRYPTED_PREF_REPORT_ISSUE_DATE_TIME", System.currentTimeMillis())
          .apply()

        // The send time above is saved with apply, so it is written asynchronously and is kept
        // even when no app can take the email.
        val context = contextWrapper.context
        val rawMessage = event.details
        val instructions = context.getString(R.string.app_report_issue_instructions_to_user_description)
        val issueTypeText = context.getString(event.issueTypeId)
        val template = context.getString(R.string.app_report_issue_template_message, issueTypeText)
        val diagnostics = context.getString(R.string.app_report_issue_diagnostics_report_description)
        // The body is the instructions, a blank line, the template naming the issue type, the
        // user's text, a blank line, then the diagnostics note.
        val messageBody = "$instructions\n\n$template\n$rawMessage\n\n$diagnostics"

        val app = getApplication<Application>()
        val file = attachmentFile

        val emailAddress = "support@helpdesk.example"
        val emailSubject = "[Android] " + app.getString(R.string.report_issue_email_subject)

        val intent = Intent().apply {
          setAction("android.intent.action.SEND")
          setType("message/rfc822")
          setPackage("com.google.android.gm")
          // Needed because the activity is started from the application context rather than from
          // an activity.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

          putExtra("android.intent.extra.EMAIL", arrayOf(emailAddress))
          putExtra("android.intent.extra.SUBJECT", emailSubject)
          putExtra("android.intent.extra.TEXT", messageBody)

          // The provider authority must be declared as the package name plus ".provider".
          // getUriForFile throws for a file outside the provider's configured paths.
          if (file != null) {
            putExtra(
              "android.intent.extra.STREAM",
              FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
            )
          }

          // Falls back to any mail app when the preferred one is missing
          if (resolveActivity(app.packageManager) == null) {
            setPackage(null)
          }
        }

        // Checked again after the package fallback. When no app matches at all, a long toast is
        // shown, because starting the activity would throw.
        if (intent.resolveActivity(app.packageManager) != null) {
          app.startActivity(intent)
        } else {
          Toast.makeText(
            app,
            app.getString(R.string.core_generic_error_no_apps_for_this_action_message),
            Toast.LENGTH_LONG
          ).show()
        }
      }

      else -> return
    }
  }
}
