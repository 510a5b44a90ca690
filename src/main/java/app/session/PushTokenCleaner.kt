package app.session

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import repository.DeviceStore
import storage.AccountStore

/**
 * Deletes the FCM token and the device registered for this installation.
 */
class PushTokenCleaner(
  private val deviceStore: DeviceStore,
  private val userDocument: AccountStore,
  private val messaging: FirebaseMessaging,
  private val installations: ug.d_2
) {

  @Suppress("TooGenericExceptionCaught")
  suspend fun clearPushRegistration() {
    try {
      firebaseMessaging().await()
      val installId = requireNotNull(firebaseInstallations().await())

      val deleted = deviceStore.deleteDevice(installId)
      if (deleted) {
        userDocument.resetData()
      }
    } catch (_: Throwable) {
      // ignore errors
    }
  }

  private fun firebaseMessaging() = requireNotNull(messaging.deleteToken())

  private fun firebaseInstallations() = requireNotNull(installations.d())
}
