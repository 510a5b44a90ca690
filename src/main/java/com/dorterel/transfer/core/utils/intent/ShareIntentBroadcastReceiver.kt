/*
 * Reports whether a share chooser sent the content to a chosen app: onReceive reads the chosen
 * component from the broadcast, passes true to the constructor callback only when its package name
 * is non-blank, then runs onFinished.
 */
package com.dorterel.transfer.core.utils.intent

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class ShareIntentBroadcastReceiver(private val onShareResult: (_: Boolean) -> Unit = {}) :
    BroadcastReceiver() {
    companion object {
        /**
         * Lives in the companion, so every receiver instance calls whatever was assigned here
         * last.
         */
        var onFinished: () -> Unit = {}
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val sharedComponent = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val sharedPackageName = sharedComponent?.packageName
        val wasSharedToSomeUniqueDestination =
            (intent != null && sharedComponent != null && sharedPackageName != null && sharedPackageName.isNotBlank())

        onShareResult(wasSharedToSomeUniqueDestination)
        onFinished()
    }
}
