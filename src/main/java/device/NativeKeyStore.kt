package device

import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import java.util.UUID

/**
 * The installation's device id, kept in the encrypted preferences; signing out clears it
 * (SuspendingFetcher.clearSession) and the next read makes a new one.
 */
class NativeKeyStore(private val credentials: CredentialsRepository) {
    fun getDeviceId(): String {
        val prefs = (credentials as CredentialsPreferences).prefs
        prefs.getString("ENCRYPTED_PREF_DEVICE_ID", null)?.let { return it }
        val deviceId = UUID.randomUUID().toString()
        prefs.edit().putString("ENCRYPTED_PREF_DEVICE_ID", deviceId).apply()
        return deviceId
    }
}
