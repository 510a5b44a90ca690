/*
 * Successful export result holding a file count and a non-null transfer name, with value
 * semantics. equals checks the count first and then compares the names with Intrinsics.areEqual,
 * hashCode combines both fields, and toString prints both.
 */
package app.transfer.events2;

import kotlin.jvm.internal.Intrinsics;

public final class Exported extends ExportResult {
    public final int filesAmount;
    public final String transferName;

    public Exported(int filesAmount, String transferName) {
        Intrinsics.checkNotNullParameter((Object)transferName, "transferName");
        this.filesAmount = filesAmount;
        this.transferName = transferName;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Exported)) {
            return false;
        }
        Exported exported = (Exported)object;
        Exported exported2 = exported;
        int n = exported.filesAmount;
        if (this.filesAmount != n) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.transferName, (Object)exported2.transferName)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the count by 31 and adds the name hash. A filesAmount of 2 with the name "a"
     * (hash 97) gives 2*31+97 = 159.
     */
    public final int hashCode() {
        int n = this.filesAmount;
        return this.transferName.hashCode() + n * 31;
    }

    public final String toString() {
        int n = this.filesAmount;
        String string = this.transferName;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Exported(filesAmount=");
        stringBuilder.append(n);
        stringBuilder.append(", transferName=");
        stringBuilder.append(string);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
