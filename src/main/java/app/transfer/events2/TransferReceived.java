/*
 * Outcome carrying a Transfer and its TransferDetails, both required non-null, with value
 * semantics. equals compares both fields with Intrinsics.areEqual, hashCode combines the two field
 * hashes, and toString prints both. It extends TransferFailure, so it travels through the same
 * type as the failure outcomes.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;

import com.dorterel.transfer.core.models.Transfer;
import com.dorterel.transfer.core.models.TransferDetails;

public final class TransferReceived extends TransferFailure {
    public final Transfer transfer;
    public final TransferDetails transferDetails;

    /**
     * checkNotNullParameter rejects either argument when null, so hashCode can call both fields'
     * hashCode without null checks.
     */
    public TransferReceived(Transfer transfer, TransferDetails transferDetails) {
        Intrinsics.checkNotNullParameter((Object)transfer, "transfer");
        Intrinsics.checkNotNullParameter((Object)transferDetails, "transferDetails");
        this.transfer = transfer;
        this.transferDetails = transferDetails;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransferReceived)) {
            return false;
        }
        TransferReceived transferReceived = (TransferReceived)object;
        TransferReceived transferReceived2 = transferReceived;
        Transfer otherTransfer = transferReceived.transfer;
        if (!Intrinsics.areEqual((Object)this.transfer, (Object)otherTransfer)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.transferDetails, (Object)transferReceived2.transferDetails)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the transfer's hash times 31 plus the details' hash; a transfer hashing to t and
     * details hashing to d give t*31+d.
     */
    public final int hashCode() {
        int n = this.transfer.hashCode();
        return this.transferDetails.hashCode() + n * 31;
    }

    public final String toString() {
        Transfer transfer = this.transfer;
        TransferDetails transferDetails = this.transferDetails;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransferReceived(transfer=");
        stringBuilder.append(transfer);
        stringBuilder.append(", transferDetails=");
        stringBuilder.append(transferDetails);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
