/*
 * Sales event that wraps a subscription context, and is compared and hashed by that context.
 */
package app.billing;

import com.dorterel.transfer.core.models.analytics.SubscriptionContext;

public final class UpdateAmplitudeContext extends SalesEvent {
    public final SubscriptionContext subscriptionContext;

    public UpdateAmplitudeContext(SubscriptionContext subscriptionContext) {
        this.subscriptionContext = subscriptionContext;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateAmplitudeContext)) {
            return false;
        }
        UpdateAmplitudeContext other = (UpdateAmplitudeContext) o;
        // Contexts are compared by reference, so two events are equal only when they hold the same
        // context instance.
        return subscriptionContext == other.subscriptionContext;
    }

    @Override
    public final int hashCode() {
        return subscriptionContext.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateAmplitudeContext(subscriptionContext=" + subscriptionContext + ")";
    }
}
