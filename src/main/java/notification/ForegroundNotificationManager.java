/*
 * Turns a download worker's progress into an ongoing notification and sets it as that worker's
 * foreground info. Each call compares the percent with the worker's getRetryCount value, returns
 * early when they match, and stores the new percent with setRetryCount once the notification is
 * set.
 */
package notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;

import com.dorterel.downloadsdk.work.DownloadTransferWorker;
import com.dorterel.transfer.R;
import com.dorterel.transfer.core.storm.models.NotificationParameters;

import java.io.File;

/**
 * Shows a download's progress as the foreground notification of its worker (lines moved here
 * from app.transfer2.DownloadProgressSource).
 */
public final class ForegroundNotificationManager {
    /**
     * The channel created below and the builder must use this same id, or the notification has no
     * channel from API 26 on.
     */
    public static final String CHANNEL_ID = "transfer-notification";

    public final Context context;
    public final NotificationManager notificationManager;

    public ForegroundNotificationManager(Application context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    public final void showProgress(DownloadTransferWorker worker, NotificationParameters parameters, int progressPercentRounded) {
        // An unchanged percent ends the call here, so no notification is rebuilt.
        if (worker.getRetryCount() == progressPercentRounded) {
            return;
        }
        File destinationFile = worker.getDownloadTransferDataHolder().downloadFile;
        String notificationName = destinationFile != null ? destinationFile.getName() : "";
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26; creating one whose id already exists
        // updates its name and description and adds no second channel.
        if (sdkInt >= 26) {
            String channelName = context.getString(parameters.getChannelNameId());
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(context.getString(parameters.getChannelDescriptionId()));
            notificationManager.createNotificationChannel(channel);
        }
        float maxProgress = 100;
        // Dividing by 100 and multiplying by 100 gives back the percent: 37 becomes 0.37, then
        // 37.0, then 37.
        int titleProgress = Math.round(progressPercentRounded / maxProgress * maxProgress);
        String title = context.getString(parameters.getTitleTextId(), notificationName, Integer.valueOf(titleProgress));
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setTicker(title)
                .setProgress(100, progressPercentRounded, false)
                .setSmallIcon(R.drawable.ic_default_notification)
                // Only-alert-once and ongoing, so repeated updates stay silent.
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .build();
        // The file name's hash is the notification id, so updates for one file replace each other,
        // and downloads without a file share a single id.
        int notificationId = notificationName.hashCode();
        worker.setForegroundAsync(new ForegroundInfo(notificationId, notification));
        worker.setRetryCount(progressPercentRounded);
    }
}
