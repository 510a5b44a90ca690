/*
 * Export event asking for a loading state, carrying a file path, a flag for showing the download
 * dialog, and an optional DownloadProgressInfo. equals compares all three fields, hashCode folds
 * them in with factor 31, and toString prints each one.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;
import model.DownloadProgressInfo;

public final class ShowLoading extends ExportEvent {
    public final String filePath;
    public final boolean showDownloadDialog;
    public final DownloadProgressInfo progressInfo;

    /**
     * Runs no null checks; progressInfo may be null, and equals, hashCode and toString all handle
     * that case.
     */
    public ShowLoading(String filePath, boolean showDownloadDialog, DownloadProgressInfo progressInfo) {
        this.filePath = filePath;
        this.showDownloadDialog = showDownloadDialog;
        this.progressInfo = progressInfo;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowLoading)) {
            return false;
        }
        ShowLoading showLoading = (ShowLoading)object;
        String string = showLoading.filePath;
        if (!Intrinsics.areEqual((Object)this.filePath, (Object)string)) {
            return false;
        }
        if (this.showDownloadDialog != showLoading.showDownloadDialog) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.progressInfo, (Object)showLoading.progressInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (path hash*31 + flag)*31 + progress hash, where true counts as 1 and a null
     * progressInfo as 0. For path "a" (hash 97), true and null progress: (3007+1)*31 = 93248.
     */
    public final int hashCode() {
        int n = this.filePath.hashCode();
        int n2 = this.showDownloadDialog ? 1 : 0;
        DownloadProgressInfo downloadProgressInfo = this.progressInfo;
        int n3 = downloadProgressInfo == null ? 0 : downloadProgressInfo.hashCode();
        return (n * 31 + n2) * 31 + n3;
    }

    public final String toString() {
        String string = this.filePath;
        boolean bl = this.showDownloadDialog;
        DownloadProgressInfo downloadProgressInfo = this.progressInfo;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShowLoading(filePath=");
        stringBuilder.append(string);
        stringBuilder.append(", showDownloadDialog=");
        stringBuilder.append(bl);
        stringBuilder.append(", progressInfo=");
        stringBuilder.append((Object)downloadProgressInfo);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
