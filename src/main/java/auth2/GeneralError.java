/*
 * Auth failure result carrying a status code and an optional message, with value equality over
 * both fields.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralError extends AuthResult {
    public final int statusCode;
    public final String message;

    public GeneralError(int i, String str) {
        this.statusCode = i;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralError)) {
            return false;
        }
        GeneralError generalErrorVar = (GeneralError) obj;
        if (this.statusCode != generalErrorVar.statusCode) {
            return false;
        }
        // Intrinsics.areEqual treats two null messages as equal.
        if (!Intrinsics.areEqual(this.message, generalErrorVar.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * statusCode plus the message hash, or plus 0 for a null message; code 401
        // with a null message gives 12431.
        int i = this.statusCode * 31;
        String str = this.message;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeneralError(statusCode=");
        sb.append(this.statusCode);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
