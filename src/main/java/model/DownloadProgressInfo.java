/*
 * Immutable value holding download progress: a file count, a progress float, and downloaded and
 * total byte sizes. equals and hashCode both use all four fields, so equal objects hash alike.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressInfo {
    public final int filesAmount;
    public final float progress;
    public final long downloadedSize;
    public final long totalSize;

    /**
     * Parameters put progress before filesAmount, unlike the fields and toString; an int passed
     * first still compiles because it silently widens to float.
     */
    public DownloadProgressInfo(float progress, int filesAmount, long downloadedSize, long totalSize) {
        this.filesAmount = filesAmount;
        this.progress = progress;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    public final int hashCode() {
        // Example: progress 0.0f (hash 0) and filesAmount 2 give (0 + 62) * 31 = 1922; with both
        // sizes 0 the final hash is 1922 * 31 = 59582.
        int hash = (Float.hashCode(this.progress) + this.filesAmount * 31) * 31;
        long downloaded = this.downloadedSize;
        // Folds the 64-bit size into 32 bits by XORing its high and low halves, the same result as
        // Long.hashCode.
        int downloadedHash = (int)(downloaded ^ downloaded >>> 32);
        long total = this.totalSize;
        return (hash + downloadedHash) * 31 + (int)(total ^ total >>> 32);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadProgressInfo)) {
            return false;
        } else {
            DownloadProgressInfo that = (DownloadProgressInfo)other;
            if (this.filesAmount != that.filesAmount) {
                return false;
            } else if (Float.compare(this.progress, that.progress) != 0) {
                return false;
            } else if (this.downloadedSize != that.downloadedSize) {
                return false;
            } else {
                return this.totalSize == that.totalSize;
            }
        }
    }

    public final String toString() {
        return "DownloadProgressInfo(filesAmount=" + this.filesAmount + ", progress=" + this.progress + ", downloadedSize=" + this.downloadedSize + ", totalSize=" + this.totalSize + ')';
    }
}
