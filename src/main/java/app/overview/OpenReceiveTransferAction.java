/*
 * Navigation direction to the receive-transfer destination. It carries a transfer link and a sent
 * flag, exposes the fixed action id R.id.open_receive_transfer, and packs both values into a
 * Bundle when navigation asks for arguments. Equality, hashing and toString cover only the two
 * values, since the action id is the same for every instance.
 */
package app.overview;

import android.os.Bundle;

import com.dorterel.transfer.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class OpenReceiveTransferAction implements NavDirections {
    public final String transferLink;
    public final boolean isSentTransfer;
    public final int actionId;

    public OpenReceiveTransferAction(String transferLink, boolean isSentTransfer) {
        this.transferLink = transferLink;
        this.isSentTransfer = isSentTransfer;
        actionId = R.id.open_receive_transfer;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These keys must match the names the receiving side reads from the Bundle, so renaming
        // one breaks the handoff.
        bundle.putString("transferLink", transferLink);
        bundle.putBoolean("isSentTransfer", isSentTransfer);
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenReceiveTransferAction)) {
            return false;
        }
        OpenReceiveTransferAction other = (OpenReceiveTransferAction) o;
        String transferLink = other.transferLink;
        if (!Intrinsics.areEqual(this.transferLink, transferLink)) {
            return false;
        }
        return isSentTransfer == other.isSentTransfer;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final int hashCode() {
        int result = transferLink.hashCode() * 31;
        int isSent = this.isSentTransfer ? 1 : 0;
        // The flag adds 1 when true and 0 when false. For example, link "a" (hash 97) with
        // isSentTransfer true gives 97 * 31 + 1 = 3008.
        return result + (isSent != 0 ? 1 : isSent);
    }

    @Override
    public final String toString() {
        return "OpenReceiveTransfer(transferLink=" + transferLink + ", isSentTransfer=" + isSentTransfer + ")";
    }
}
