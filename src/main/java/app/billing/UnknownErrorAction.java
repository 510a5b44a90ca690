/*
 * Paywall error action for any other failure, built from the generic error message and a cancel
 * callback. Unlike NetworkErrorAction it offers no retry.
 */
package app.billing;

import com.dorterel.transfer.R;

public final class UnknownErrorAction extends PaywallActions {
    public final kotlin.jvm.functions.Function0 retryOperation;
    public final kotlin.jvm.functions.Function0 cancelOperation;

    public UnknownErrorAction(kotlin.jvm.functions.Function0 cancelOperation) {
        super(R.string.core_generic_error_message, null, cancelOperation, 2);
        // Always null, so two instances are equal exactly when their cancel callbacks are equal.
        this.retryOperation = null;
        this.cancelOperation = cancelOperation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownErrorAction)) {
            return false;
        }
        UnknownErrorAction other = (UnknownErrorAction) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.retryOperation, other.retryOperation) && kotlin.jvm.internal.Intrinsics.areEqual(this.cancelOperation, other.cancelOperation);
    }

    @Override
    public int hashCode() {
        // With retry null the first term is 0. The hash therefore equals the cancel callback's
        // hash, or 0 when that callback is null too.
        int result = this.retryOperation == null ? 0 : this.retryOperation.hashCode();
        result = (result * 31) + (this.cancelOperation != null ? this.cancelOperation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the name GenericError and always shows retryOperation=null.
        return "GenericError(retryOperation=" + this.retryOperation + ", cancelOperation=" + this.cancelOperation + ")";
    }
}
