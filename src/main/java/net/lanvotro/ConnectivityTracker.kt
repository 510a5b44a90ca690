/*
 * Reports a Boolean network state to the BroadcastTracker base. currentState reads it on demand
 * through ReadOnlyList.activeNetworkState. Each connectivity broadcast recomputes it the same way
 * and hands it to publishState. createIntentFilter names only the connectivity action.
 */
package net.lanvotro

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import d5.Logger
import m5.FileMetadataReader

class ConnectivityTracker(
    context: Context,
    reader: FileMetadataReader
) : BroadcastTracker<Boolean>(context, reader) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun currentState(): Boolean =
        ReadOnlyList.activeNetworkState(connectivityManager)

    override fun handleBroadcast(intent: Intent) {
        // Other broadcast actions are ignored.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(ReadOnlyList.TAG, "Network broadcast received")
            // The value is read from the manager again, not from the intent's extras.
            publishState(ReadOnlyList.activeNetworkState(connectivityManager))
        }
    }

    override fun createIntentFilter(): IntentFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
}
