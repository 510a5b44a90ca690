/*
 * Paywall error action shown when there is no active subscription. It passes only the message
 * resource and the cancel callback to PaywallActions, and instances compare by that callback
 * alone.
 */
package app.billing;

import com.dorterel.transfer.R;

public final class SubscriptionErrorAction extends PaywallActions {
    public final kotlin.jvm.functions.Function0 cancelOperation;

    public SubscriptionErrorAction(kotlin.jvm.functions.Function0 cancelOperation) {
        super(R.string.subscriptions_error_no_active_subscription_message, null, cancelOperation, 6);
        this.cancelOperation = cancelOperation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionErrorAction)) {
            return false;
        }
        SubscriptionErrorAction other = (SubscriptionErrorAction) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cancelOperation, other.cancelOperation);
    }

    @Override
    public int hashCode() {
        // A null callback hashes to 0, so two instances with null callbacks are equal and share a
        // hash.
        return this.cancelOperation == null ? 0 : this.cancelOperation.hashCode();
    }

    @Override
    public String toString() {
        // Prints under the name NoActiveSubscriptionError, not the class name.
        return "NoActiveSubscriptionError(cancelOperation=" + this.cancelOperation + ")";
    }
}
