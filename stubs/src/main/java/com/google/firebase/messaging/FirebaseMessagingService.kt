// Stand-in for Firebase Cloud Messaging's service (not rebuilt in this build): nothing delivers
// messages or tokens to it here. Only the members the app overrides.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}
}
