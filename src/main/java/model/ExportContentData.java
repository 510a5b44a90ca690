/*
 * Value pairing a transfer name with a list of file paths. The constructor rejects null for either
 * field. equals, hashCode and toString all use both fields.
 */
package model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExportContentData {
    public final String transferName;
    /**
     * Stored as passed, so equals and hashCode follow any later change to the list's contents.
     */
    public final List filePathList;

    public ExportContentData(String transferName, List filePathList) {
        // Both checks throw at construction and name the offending parameter, so a null fails here
        // rather than later in hashCode.
        Intrinsics.checkNotNullParameter(transferName, "transferName");
        Intrinsics.checkNotNullParameter(filePathList, "filePathList");
        this.transferName = transferName;
        this.filePathList = filePathList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportContentData)) {
            return false;
        } else {
            ExportContentData that = (ExportContentData)other;
            if (!Intrinsics.areEqual(this.transferName, that.transferName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.filePathList, that.filePathList);
            }
        }
    }

    public final int hashCode() {
        // Example: name "a" (hash 97) and an empty list (hash 1) give 1 + 97 * 31 = 3008.
        return this.filePathList.hashCode() + this.transferName.hashCode() * 31;
    }

    public final String toString() {
        return "ExportContentData(transferName=" + this.transferName + ", filePathList=" + this.filePathList + ')';
    }
}
