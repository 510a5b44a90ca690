package app.transfer2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.h0;
import androidx.work.WorkerParameters;

import app.transfer.events2.ShowLoading;

import com.dorterel.downloadsdk.work.DownloadTransferWorker;
import com.dorterel.transfer.R;
import com.dorterel.transfer.core.storm.models.NotificationParameters;

import d5.k_2;

import download.FileDownloadListener;

import j3.o1_2;

import model.DownloadProgressInfo;

import notification.ForegroundNotificationManager;

import o5.j_2;

import ss.g_2;
import ss.i_2;
import ss.l_2;

import x2.t_2;

import java.io.File;
import java.util.UUID;

/**
 * Counts bytes read from a download body and posts progress to the foreground notification and to
 * the download's live data.
 */
public final class DownloadProgressSource extends l_2 {
    public long bytesRead;
    public final ProgressResponseBody body;

    public DownloadProgressSource(final ProgressResponseBody responseBody,
                                  final i_2 delegate
    ) {
        super(delegate);
        body = responseBody;
    }

    @Override
    public final long q(final g_2 sink, final long byteCount) {
        ko.a_2.q("sink", sink);
        final long bytesRead = super.q(sink, byteCount);
        // A read of -1 means end of stream and adds nothing to the running count.
        this.bytesRead += bytesRead != -1 ? bytesRead : 0;
        boolean lastChunk = (bytesRead == -1 || this.bytesRead == body.a());
        // The listener must be a FileDownloadListener, or this cast throws.
        final FileDownloadListener tag = (FileDownloadListener) body.progressListener;
        long bytesPartial = this.bytesRead;
        final long contentLength = body.a();
        // For example, 512 of 2048 bytes gives 25.0. A zero length gives NaN or infinity.
        float progressPercent = (float) (bytesPartial / (double) contentLength * 100);
        boolean multipleFiles = (tag.filesAmount != 1);
        File destinationFile = tag.file;
        String notificationName = multipleFiles ?
                tag.documentFile.getDisplayName() : destinationFile.getName();
        ko.a_2.p("notificationName", notificationName);
        int progressPercentRounded = ae.a_2.J0(progressPercent);
        DownloadTransferWorker worker = tag.worker;
        // The notification is rebuilt only when the rounded percent changes. worker.retryCount
        // holds the last percent posted.
        if (worker.retryCount != progressPercentRounded) {
            ForegroundNotificationManager foregroundManager = worker.foregroundNotificationManager;
            NotificationParameters parameters = worker.notificationParameters;
            ko.a_2.q("notificationParameters", parameters);
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = foregroundManager.context;
            // Notification channels exist only from API 26, so older versions skip creating one.
            if (sdkInt >= 26) {
                String channelName = context.getString(parameters.getChannelNameId());
                ko.a_2.p("context.getString(notifi\u2026Parameters.channelNameId)", channelName);
                k3.c_2.r();
                NotificationChannel channel = b1.i_2.d(channelName);
                channel.setDescription(context.getString(parameters.getChannelDescriptionId()));
                foregroundManager.notificationManager.createNotificationChannel(channel);
            }
            float maxProgress = 100;
            // Round-trips the percent through 100, so 37 stays 37.
            int titleProgress = ae.a_2.J0(progressPercentRounded / maxProgress * maxProgress);
            String title = context.getString(parameters.getTitleTextId(), notificationName, Integer.valueOf(titleProgress));
            ko.a_2.p("if (notificationName != \u2026xtId, progress)\n        }", title);
            t_2 builder = new t_2(context, "transfer-notification");
            builder.e = t_2.b(title);
            Notification builderNotification = builder.w;
            builderNotification.tickerText = t_2.b(title);
            builder.m = 100;
            builder.n = progressPercentRounded;
            builder.o = false;
            builderNotification.icon = R.drawable.ic_default_notification;
            // In android.app.Notification, flag 8 is only-alert-once and flag 2 is ongoing, so
            // repeated updates stay silent.
            builder.c(8, true);
            builder.c(2, true);
            builder.u = 1;
            Notification notification = builder.a();
            ko.a_2.p("Builder(context, CHANNEL\u2026ATE)\n            .build()", notification);
            // The id comes from the name, so updates for the same name replace one notification.
            int notificationId = notificationName.hashCode();
            k_2 foregroundInfo = new k_2(notificationId, 0, notification);
            WorkerParameters workerParameters = worker.B;
            d5.l_2 foregroundUpdater = workerParameters.f;
            UUID id = workerParameters.a;
            n5.t_2 updater = (n5.t_2) foregroundUpdater;
            Context appContext = worker.A;
            j_2 future = new j_2();
            o1_2 updateTask = new o1_2(updater, future, id, foregroundInfo, appContext, 1);
            updater.a.m(updateTask);
            worker.retryCount = progressPercentRounded;
        }
        // End of stream forces 100% and the full length in the live data. The notification above
        // was already posted with the counted value.
        if (lastChunk) {
            progressPercent = 100;
            bytesPartial = contentLength;
        }
        boolean showDialog = tag.showDownloadDialog;
        DownloadProgressInfo progressInfo = new DownloadProgressInfo(progressPercent,
                tag.filesAmount, bytesPartial, contentLength
        );
        h0 progressData = (h0) tag.holder.liveData;
        String absPath = destinationFile.getAbsolutePath();
        ko.a_2.p("destinationFile.absolutePath", absPath);
        progressData.i(new ShowLoading(absPath, showDialog, progressInfo));
        return bytesRead;
    }
}
