package app.push

import androidx.datastore.core.DataStore
import fcm.FcmTokenKey
import kotlinx.coroutines.flow.Flow

/**
 * The FCM token store over fcm_token_preferences.pb: the messaging service writes each new
 * token here, PushTokenUpdater fills it when empty and PushTokenCleaner clears it on sign-out.
 */
class AccountStore(val dataStore: DataStore<PushToken>) {

    fun observeToken(): Flow<PushToken?> = dataStore.data

    suspend fun save(token: PushToken) {
        dataStore.updateData { token }
    }

    suspend fun tokenUpdate(firebaseToken: String) {
        save(PushToken(firebaseToken, false))
    }

    suspend fun resetData() {
        dataStore.updateData { FcmTokenKey.defaultValue }
    }
}
