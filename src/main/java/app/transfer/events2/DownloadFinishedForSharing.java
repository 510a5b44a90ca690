/*
 * Export event carrying a destination folder and a list of file models, with value semantics.
 * equals compares both fields with Intrinsics.areEqual, so the folders match by File.equals on
 * their abstract pathnames. hashCode combines the two field hashes, and toString prints both
 * fields.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadFinishedForSharing extends ExportEvent {
    public final File destinationFolder;
    public final List fileModels;

    /**
     * destinationFolder is rejected by checkNotNullParameter when null. fileModels is stored as
     * the same list object, so later changes to that list alter equality and hashing.
     */
    public DownloadFinishedForSharing(File destinationFolder, ArrayList fileModels) {
        Intrinsics.checkNotNullParameter((Object)destinationFolder, "destinationFolder");
        this.destinationFolder = destinationFolder;
        this.fileModels = fileModels;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DownloadFinishedForSharing)) {
            return false;
        }
        DownloadFinishedForSharing downloadFinishedForSharing = (DownloadFinishedForSharing)object;
        DownloadFinishedForSharing downloadFinishedForSharing2 = downloadFinishedForSharing;
        File file = downloadFinishedForSharing.destinationFolder;
        if (!Intrinsics.areEqual((Object)this.destinationFolder, (Object)file)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.fileModels, (Object)downloadFinishedForSharing2.fileModels)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the folder hash times 31 plus the list hash; a folder hashing to h with an empty
     * list gives h*31+1.
     */
    public final int hashCode() {
        int n = this.destinationFolder.hashCode();
        return this.fileModels.hashCode() + n * 31;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DownloadFinishedForSharing(destinationFolder=");
        stringBuilder.append(this.destinationFolder);
        stringBuilder.append(", fileModels=");
        stringBuilder.append(this.fileModels);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
