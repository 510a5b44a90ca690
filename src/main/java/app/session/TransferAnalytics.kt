package app.session

import analytics.EventEmitter
import com.dorterel.transfer.core.models.Expiration
import com.dorterel.transfer.core.models.Transfer
import payload.PayloadBuilder
import tracking.CustomContextEvent
import tracking.CustomEventTracker
import tracking.EventRequest

class TransferAnalytics(
  private val analyticsTracker: EventEmitter,
  private val tracker: CustomEventTracker,
  private val eventTrackerGoogle: CustomEventTracker,
  private val payloadEventMapper: PayloadBuilder
) {

  suspend fun trackTransfer(transfer: Transfer, emails: List<String>, email: String, expiration: Expiration) {
    tracker[HashMap<String, Any>().apply {
      put("transfer_id", transfer.id)
      put("password_protected", transfer.passwordProtected)
      put("expiry_date", payloadEventMapper.dateFormatter.format(transfer.expiresAt))
      put("number_of_files", transfer.files.size)
      put("number_of_folders", 0)
      put("total_size_in_bytes", transfer.files.sumOf { it.size })
      if (emails.isNotEmpty()) {
        put("transfer_type", "EMAIL")
        put("number_of_receivers", emails.size)
        put("includes_self_send", emails.count { it == email } == 1)
      } else {
        put("transfer_type", "LINK")
        put("number_of_receivers", 0)
        put("includes_self_send", false)
      }
    }]
    analyticsTracker.handleEvent(CustomContextEvent(tracker))

    eventTrackerGoogle[HashMap<String, Any>().apply {
      put("transfer_id", transfer.id)
      put("password_protected", transfer.passwordProtected)
      put("expiration_date", payloadEventMapper.dateFormatter.format(transfer.expiresAt))
      put("expiration_duration", expiration.value)
      put("number_files", transfer.files.size)
      put("number_folders", 0)
      put("files_total_size", transfer.files.sumOf { it.size }.toInt())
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
    }]

    analyticsTracker.handleEvent(CustomContextEvent(eventTrackerGoogle))
  }

  suspend fun trackCustomEvent(event: Int, from: String) {
    analyticsTracker.handleEvent(EventRequest(9, event, from, 8))
  }
}
