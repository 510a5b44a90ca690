/*
 * Transfer failure naming the missing transfer by its identifier. equals, hashCode and toString
 * all depend only on transferId; hashCode is the identifier string's own hash.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;

public final class TransferNotFound extends TransferFailure {
    public final String transferId;

    /**
     * checkNotNullParameter rejects a null transferId, so hashCode can call transferId.hashCode()
     * directly.
     */
    public TransferNotFound(String transferId) {
        Intrinsics.checkNotNullParameter((Object)transferId, "transferId");
        this.transferId = transferId;
    }

    public final String toString() {
        return "TransferNotFound(transferId=" + this.transferId + ")";
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransferNotFound)) {
            return false;
        }
        TransferNotFound transferNotFound = (TransferNotFound)object;
        if (!Intrinsics.areEqual((Object)this.transferId, (Object)transferNotFound.transferId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.transferId.hashCode();
    }
}
