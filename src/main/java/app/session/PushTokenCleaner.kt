/*
 * Removes this installation's push registration. It deletes the messaging token, reads the
 * installation id, deletes the device stored under that id, and resets the account data only when
 * that deletion reports success.
 */
package app.session

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import app.push.AccountStore
import app.repository.DeviceRepository
import com.google.firebase.installations.FirebaseInstallations

/**
 * Deletes the FCM token and the device registered for this installation.
 */
class PushTokenCleaner(
  private val deviceStore: DeviceRepository,
  private val userDocument: AccountStore,
  private val messaging: FirebaseMessaging,
  private val installations: FirebaseInstallations
) {

  @Suppress("TooGenericExceptionCaught")
  suspend fun clearPushRegistration() {
    try {
      // Awaiting the token deletion first means the device record is only touched after the token
      // is gone; a failure here skips every later step.
      firebaseMessaging().await()
      val installId = requireNotNull(firebaseInstallations().await())

      val deleted = deviceStore.deleteDevice(installId)
      if (deleted) {
        userDocument.resetData()
      }
    } catch (e: Throwable) {
      // Cancellation is rethrown so the calling coroutine still stops; any other failure,
      // including a null id caught by requireNotNull, is swallowed.
      if (e is CancellationException) throw e
      // ignore errors
    }
  }

  private fun firebaseMessaging() = requireNotNull(messaging.deleteToken())

  private fun firebaseInstallations() = requireNotNull(installations.id)
}
