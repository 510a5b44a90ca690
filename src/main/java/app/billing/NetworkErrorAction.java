/*
 * Paywall error action for the offline case. It passes the generic offline title and message
 * resources plus the retry and cancel callbacks to PaywallActions, and keeps both callbacks for
 * value equality. Two instances are equal when both callbacks are equal.
 */
package app.billing;

import com.dorterel.transfer.R;

public final class NetworkErrorAction extends PaywallActions {
    public final kotlin.jvm.functions.Function0 retryOperation;
    public final kotlin.jvm.functions.Function0 cancelOperation;

    public NetworkErrorAction(kotlin.jvm.functions.Function0 retryOperation, kotlin.jvm.functions.Function0 cancelOperation) {
        // The message resource is boxed into an Integer before it goes to the base constructor.
        super(R.string.core_generic_offline_error_title, Integer.valueOf(R.string.core_generic_offline_error_message), retryOperation, cancelOperation);
        this.retryOperation = retryOperation;
        this.cancelOperation = cancelOperation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkErrorAction)) {
            return false;
        }
        NetworkErrorAction other = (NetworkErrorAction) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.retryOperation, other.retryOperation) && kotlin.jvm.internal.Intrinsics.areEqual(this.cancelOperation, other.cancelOperation);
    }

    @Override
    public int hashCode() {
        // A null callback counts as 0. The retry hash is multiplied by 31 before the cancel hash
        // is added, so swapping the two callbacks usually changes the result.
        int result = this.retryOperation == null ? 0 : this.retryOperation.hashCode();
        result = (result * 31) + (this.cancelOperation != null ? this.cancelOperation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the name NetworkError, not the class name.
        return "NetworkError(retryOperation=" + this.retryOperation + ", cancelOperation=" + this.cancelOperation + ")";
    }
}
