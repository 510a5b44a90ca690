/*
 * Receives refreshed Firebase push tokens and passes each one to the account store inside a
 * coroutine, so onNewToken returns without waiting for the update.
 */
package com.dorterel.transfer.fcm

import app.push.AccountStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class DorteRelFirebaseMessagingService : FirebaseMessagingService() {
    private val repository: AccountStore = get()
    /**
     * A SupervisorJob is added to the held context, so one failed token update does not cancel
     * later ones.
     */
    private val scope = CoroutineScope((get<Marker>() as DependencyHolder).instance + SupervisorJob())

    override fun onNewToken(token: String) {
        scope.launch {
            repository.tokenUpdate(firebaseToken = token)
        }
    }
}
