package com.dorterel.transfer.core.utils

import auth.session.AuthorizationData
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import androidx.datastore.core.DataStore
import app.account.UserProfile
import app.auth.JwtClaims
import app.user.BuildUserProto
import app.user.UserStore
import app.user.UserStoreApi

/**
 * Обёртка для управления данными аутентифицированной сессии из [AuthorizationData]:
 * сохраняет токены (accessToken, idToken, refreshToken), время экспирации
 * и отметку обновления ID-токена в зашифрованное хранилище и очищает сессию
 * (сброс данных пользователя и полей зашифрованного хранилища)
 */
class SuspendingFetcher(
    private val authStore: SettingsHolder,
    private val dataStoreProvider: UserStoreApi,
    private val encryptedPrefsProvider: CredentialsRepository
) {

    /**
     * Clears the stored user profile ([BuildUserProto]), then blanks
     * the tokens. Expiry is set to 0 and the ID-token update mark to an empty string.
     */
    suspend fun clearSession() {
        @Suppress("UNCHECKED_CAST")
        ((dataStoreProvider as UserStore).store as DataStore<UserProfile>).updateData(
            BuildUserProto(null) as suspend (UserProfile) -> UserProfile
        )
        (encryptedPrefsProvider as CredentialsPreferences).apply {
            accessToken = ""
            auth0IdToken = ""
            setRefreshToken("")
            // Each key uses its own editor and an async apply(), so the writes are not committed
            // as one unit.
            prefs.edit().putLong(
                "ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT",
                0
            ).apply()
            prefs.edit().putString(
                "ENCRYPTED_PREF_ID_TOKEN_LAST_UPDATE",
                ""
            ).apply()
            //clear device id
            prefs.edit().putString(
                "ENCRYPTED_PREF_DEVICE_ID",
                null
            ).apply()
        }
    }

    /**
     * Stores the tokens and expiry as given. The update mark is the "updated_at" claim read from
     * the new idToken. The device id and user store are left untouched.
     */
    fun saveAuthorization(authorizationData: AuthorizationData) {
        (encryptedPrefsProvider as CredentialsPreferences).apply {
            accessToken = authorizationData.accessToken
            auth0IdToken = authorizationData.idToken
            setRefreshToken(authorizationData.refreshToken)
            prefs.edit().putLong(
                "ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT",
                authorizationData.expiresAt
            ).apply()
            prefs.edit().putString(
                "ENCRYPTED_PREF_ID_TOKEN_LAST_UPDATE",
                JwtClaims.getJwtClaim(authorizationData.idToken, "updated_at")
            ).apply()
        }
    }
}
