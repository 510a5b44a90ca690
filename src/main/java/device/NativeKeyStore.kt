package device

import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import config.FeatureFlags
import java.util.UUID

/**
 * The installation's device id, kept in the encrypted preferences; signing out clears it
 * (SuspendingFetcher.clearSession) and the next read makes a new one.
 */
class NativeKeyStore(private val credentials: CredentialsRepository) : FeatureFlags {
    fun getDeviceId(): String {
        val prefs = (credentials as CredentialsPreferences).prefs
        prefs.getString("ENCRYPTED_PREF_DEVICE_ID", null)?.let { return it }
        val deviceId = UUID.randomUUID().toString()
        prefs.edit().putString("ENCRYPTED_PREF_DEVICE_ID", deviceId).apply()
        return deviceId
    }

    /** Whether this is a release build (the tracker's user agent says "release"): debug-only parts are off. */
    override fun isEnabled(): Boolean = true
}
