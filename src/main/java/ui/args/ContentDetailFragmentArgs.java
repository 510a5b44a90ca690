/*
 * Holds two navigation arguments: a content local id and whether the transfer was sent. fromBundle
 * rebuilds them from a Bundle. It requires both keys and a non-null id, and throws
 * IllegalArgumentException naming the argument otherwise. equals, hashCode and toString cover both
 * fields.
 */
package ui.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailFragmentArgs implements NavArgs {
    public final String currentContentLocalId;
    public final boolean isSentTransfer;

    public ContentDetailFragmentArgs(String currentContentLocalId, boolean isSentTransfer) {
        this.currentContentLocalId = currentContentLocalId;
        this.isSentTransfer = isSentTransfer;
    }

    public static final ContentDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.q("bundle", bundle);
        // Sets the class loader before any read, so stored values that need this app's classes can
        // be unparceled.
        bundle.setClassLoader(ContentDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("currentContentLocalId")) {
            String currentContentLocalId = bundle.getString("currentContentLocalId");
            // getString returns null both for an explicit null and for a non-String value under
            // the key, so either case fails here.
            if (currentContentLocalId == null) {
                throw new IllegalArgumentException("Argument \"currentContentLocalId\" is marked as non-null but was passed a null value.");
            } else {
                if (bundle.containsKey("isSentTransfer")) {
                    // Key presence is checked first because getBoolean returns false for a missing
                    // key, which would hide the omission.
                    boolean isSentTransfer = bundle.getBoolean("isSentTransfer");
                    return new ContentDetailFragmentArgs(currentContentLocalId, isSentTransfer);
                } else {
                    throw new IllegalArgumentException("Required argument \"isSentTransfer\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"currentContentLocalId\" is missing and does not have an android:defaultValue");
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentDetailFragmentArgs)) {
            return false;
        } else {
            ContentDetailFragmentArgs that = (ContentDetailFragmentArgs)other;
            if (Intrinsics.areEqual(this.currentContentLocalId, that.currentContentLocalId) ^ true) {
                return false;
            } else {
                return this.isSentTransfer == that.isSentTransfer;
            }
        }
    }

    public final int hashCode() {
        // Example: id "a" (hash 97) with isSentTransfer true gives 97 * 31 + 1 = 3008.
        return this.currentContentLocalId.hashCode() * 31 + (this.isSentTransfer ? 1 : 0);
    }

    public final String toString() {
        return "ContentDetailFragmentArgs(currentContentLocalId=" + this.currentContentLocalId + ", isSentTransfer=" + this.isSentTransfer + ')';
    }
}
