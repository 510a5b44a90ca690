/*
 * Transfer failure for a rejected password, carrying the transfer URL, whether the transfer was a
 * sent one, and the password as a char array. equals and hashCode cover all three fields, while
 * toString masks the password.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TransferPasswordInvalid extends TransferFailure {
    public final String transferUrl;
    public final boolean isSentTransfer;
    public final char[] password;

    /**
     * transferUrl is rejected by checkNotNullParameter when null. The password array is stored as
     * the same array object, not copied, and it may be null.
     */
    public TransferPasswordInvalid(String transferUrl, boolean isSentTransfer, char[] password) {
        Intrinsics.checkNotNullParameter((Object)transferUrl, "transferUrl");
        this.transferUrl = transferUrl;
        this.isSentTransfer = isSentTransfer;
        this.password = password;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransferPasswordInvalid)) {
            return false;
        }
        TransferPasswordInvalid transferPasswordInvalid = (TransferPasswordInvalid)object;
        TransferPasswordInvalid transferPasswordInvalid2 = transferPasswordInvalid;
        String string = transferPasswordInvalid.transferUrl;
        if (!Intrinsics.areEqual((Object)this.transferUrl, (Object)string)) {
            return false;
        }
        if (this.isSentTransfer != transferPasswordInvalid2.isSentTransfer) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.password, (Object)transferPasswordInvalid2.password)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (url hash*31 + flag)*31 + Arrays.hashCode(password), where true counts as 1 and a
     * null password as 0. For url "a", true and no password: (3007+1)*31 = 93248.
     */
    public final int hashCode() {
        int n = this.transferUrl.hashCode();
        int n2 = this.isSentTransfer ? 1 : 0;
        char[] passwordChars = this.password;
        int n3 = passwordChars == null ? 0 : Arrays.hashCode(passwordChars);
        return (n * 31 + n2) * 31 + n3;
    }

    /**
     * The password characters never appear in the output: it prints "****" when an array is
     * present and "null" otherwise.
     */
    public final String toString() {
        String string = this.transferUrl;
        boolean bl = this.isSentTransfer;
        String string2 = this.password == null ? "null" : "****";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TransferPasswordInvalid(transferUrl=");
        stringBuilder.append(string);
        stringBuilder.append(", isSentTransfer=");
        stringBuilder.append(bl);
        stringBuilder.append(", password=");
        stringBuilder.append(string2);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
