package app.di2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.user.UserSerializer
import oblanex.service.DataStoreFactory
import datastore.ProtoSerializer
import fcm.FcmTokenKey
import welveto.LinkTransferSerializer

/**
 * File names must stay distinct across these delegates, because DataStore allows only one active
 * store per file.
 */
val userPreferencesDelegate = DataStoreFactory.create(
    "user_preferences.pb",
    UserSerializer
)

val openedTransfersDelegate = DataStoreFactory.create(
    "opened_transfers_preferences.pb",
    ProtoSerializer
)

val welveToDelegate = DataStoreFactory.create(
    "link_transfers_preferences.pb",
    LinkTransferSerializer
)

val fcmTokenDelegate = DataStoreFactory.create(
    "fcm_token_preferences.pb",
    FcmTokenKey
)

val Context.userDataStore by userPreferencesDelegate
val Context.openedTransfersDataStore by openedTransfersDelegate
val Context.welveToDataStore by welveToDelegate
val Context.fcmTokenDataStore by fcmTokenDelegate
/**
 * preferencesDataStore keeps one store per process for "user_actions" and holds key-value
 * preferences, not a proto serializer.
 */
val Context.userActionsDataStore by preferencesDataStore("user_actions")
