/*
 * Export event carrying a transfer name and a list of file paths, with value semantics. equals
 * compares both fields with Intrinsics.areEqual, hashCode combines the two field hashes, and
 * toString prints both fields.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DownloadFinishedForExporting extends ExportEvent {
    public final String transferName;
    public final List filePathList;

    /**
     * transferName is rejected by checkNotNullParameter when null. filePathList is stored as the
     * same list object, so later changes to that list alter equals, hashCode and toString.
     */
    public DownloadFinishedForExporting(String transferName, ArrayList filePathList) {
        Intrinsics.checkNotNullParameter((Object)transferName, "transferName");
        this.transferName = transferName;
        this.filePathList = filePathList;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DownloadFinishedForExporting)) {
            return false;
        }
        DownloadFinishedForExporting downloadFinishedForExporting = (DownloadFinishedForExporting)object;
        DownloadFinishedForExporting downloadFinishedForExporting2 = downloadFinishedForExporting;
        String string = downloadFinishedForExporting2.transferName;
        if (!Intrinsics.areEqual((Object)this.transferName, (Object)string)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.filePathList, (Object)downloadFinishedForExporting2.filePathList)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the name hash by 31 and adds the list hash. A name "a" (hash 97) with an empty
     * list (hash 1) gives 97*31+1 = 3008.
     */
    public final int hashCode() {
        int n = this.transferName.hashCode();
        return this.filePathList.hashCode() + n * 31;
    }

    public final String toString() {
        String string = this.transferName;
        List list = this.filePathList;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DownloadFinishedForExporting(transferName=");
        stringBuilder.append(string);
        stringBuilder.append(", filePathList=");
        stringBuilder.append(list);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
