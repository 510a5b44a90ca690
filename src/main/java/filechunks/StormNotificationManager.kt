/*
 * Builds the ForegroundInfo an upload worker shows while it runs. Each call registers the
 * low-importance channel on API 26 and later, formats the percent into the title, and returns the
 * notification under one fixed id.
 */
package filechunks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import com.dorterel.transfer.R

/** The foreground notification of an upload, showing its percent. */
class StormNotificationManager(private val context: Context, private val notificationManager: NotificationManager) {
    fun progressNotification(progress: Int): ForegroundInfo {
        // Channels exist only from API 26, so older versions post to the channel id without
        // creating one.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.upload_notifications_channel_name), NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        // The percent fills the title's format argument, for example 42 gives that string with 42
        // in it.
        val title = context.getString(R.string.upload_notifications_title, progress)
        // The maximum is 100, so progress is expected in 0..100. Only-alert-once plus ongoing
        // keeps repeated updates silent and not dismissable.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setProgress(100, progress, false)
            .setSmallIcon(R.drawable.ic_default_notification)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        // The fixed id means every update replaces the same notification instead of adding one.
        return ForegroundInfo(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "upload-notification"
        const val NOTIFICATION_ID = 7301
    }
}
