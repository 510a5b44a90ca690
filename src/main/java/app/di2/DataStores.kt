/*
 * Declares one DataStore per backing file and exposes each as a Context extension property. The
 * dataStore and preferencesDataStore delegates keep one instance per file in the process, so every
 * reader through these properties shares the same store.
 */
package app.di2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.user.UserSerializer
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.account.LinkTransferList
import datastore.ProtoSerializer
import fcm.FcmTokenKey
import welveto.LinkTransferSerializer

val userPreferencesDelegate = dataStore(
    "user_preferences.pb",
    UserSerializer.INSTANCE
)

val openedTransfersDelegate = dataStore(
    "opened_transfers_preferences.pb",
    ProtoSerializer.INSTANCE
)

/**
 * The cast fixes the store's element type to LinkTransferList. Erasure means a mismatching
 * serializer only fails once values are read or written.
 */
@Suppress("UNCHECKED_CAST")
val welveToDelegate = dataStore(
    "link_transfers_preferences.pb",
    LinkTransferSerializer.INSTANCE as Serializer<LinkTransferList>
)

val fcmTokenDelegate = dataStore(
    "fcm_token_preferences.pb",
    FcmTokenKey
)

val Context.userDataStore by userPreferencesDelegate
val Context.openedTransfersDataStore by openedTransfersDelegate
val Context.welveToDataStore by welveToDelegate
val Context.fcmTokenDataStore by fcmTokenDelegate
val Context.userActionsDataStore by preferencesDataStore("user_actions")
