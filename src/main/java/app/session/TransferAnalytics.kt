/*
 * Reports a created transfer as two custom events sent through one tracker, in order. Both are
 * built from the same transfer, recipient list and sender email, but use different key names. The
 * second event also carries the expiration value and per-file details, and other actions go out as
 * plain numeric events.
 */
package app.session

import analytics2.AnalyticsEvent
import analytics2.CustomContextEvent
import analytics2.EventSchema
import ck.Tracker
import com.dorterel.transfer.core.models.Expiration
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.utils.TransferFileUtils

class TransferAnalytics(
  private val analyticsTracker: Tracker,
  private val tracker: EventSchema,
  private val eventTrackerGoogle: EventSchema,
  private val payloadEventMapper: TransferFileUtils
) {

  suspend fun trackTransfer(transfer: Transfer, emails: List<String>, email: String, expiration: Expiration) {
    // The params map is assigned on the schema object itself, which is then wrapped in a custom
    // event and handed to the tracker.
    tracker.params = HashMap<String, Any>().apply {
      put("transfer_id", transfer.id)
      put("password_protected", transfer.passwordProtected)
      put("expiry_date", payloadEventMapper.dateFormatter.toAnalyticsDate(transfer.expiresAt))
      put("number_of_files", transfer.files.size)
      // Folders are always reported as 0.
      put("number_of_folders", 0)
      // Sums every file's size, so a transfer with no files reports 0.
      put("total_size_in_bytes", transfer.files.sumOf { it.size })
      if (emails.isNotEmpty()) {
        put("transfer_type", "EMAIL")
        put("number_of_receivers", emails.size)
        // True only when the sender's address appears exactly once among the recipients, so with
        // recipients [a, b, a] and email a the count is 2 and the flag is false.
        put("includes_self_send", emails.count { it == email } == 1)
      } else {
        put("transfer_type", "LINK")
        put("number_of_receivers", 0)
        put("includes_self_send", false)
      }
    }
    analyticsTracker.handleEvent(CustomContextEvent(tracker))

    eventTrackerGoogle.params = HashMap<String, Any>().apply {
      put("transfer_id", transfer.id)
      put("password_protected", transfer.passwordProtected)
      put("expiration_date", payloadEventMapper.dateFormatter.toAnalyticsDate(transfer.expiresAt))
      // Unlike the first event, this one carries the selected expiration's value and, below, a
      // list of id, size and extension for each file.
      put("expiration_duration", expiration.value)
      put("number_files", transfer.files.size)
      put("number_folders", 0)
      put("files_total_size", transfer.files.sumOf { it.size })
      put("files", transfer.files.map { file ->
        return@map mapOf(
          "id" to file.id,
          "size" to file.size,
          "extension" to file.readFileExtension()
        )
      })

      if (emails.isNotEmpty()) {
        put("transfer_type", "EMAIL")
        put("email_number_recipients", emails.size)
        put("email_sender_recipient", emails.count { it == email } == 1)
      } else {
        put("transfer_type", "LINK")
        put("email_number_recipients", 0)
        put("email_sender_recipient", false)
      }
    }

    analyticsTracker.handleEvent(CustomContextEvent(eventTrackerGoogle))
  }

  suspend fun trackCustomEvent(event: Int, from: String) {
    // The first argument is fixed at 9 for every custom event; the event code and origin are
    // passed through unchanged.
    analyticsTracker.handleEvent(AnalyticsEvent(9, event, from))
  }
}
