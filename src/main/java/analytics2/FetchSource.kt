package analytics2

import android.content.Context
import device.NativeKeyStore
import kotlinx.coroutines.sync.Mutex

/**
 * The analytics environment the Snowplow tracker is built from (AnalyticsTracker, FetchTagCoroutine):
 * the app context, the device's flags and the lock that serialises tracker updates.
 */
class FetchSource(val context: Context, val featureFlags: NativeKeyStore) {
    val mutex = Mutex()
}
