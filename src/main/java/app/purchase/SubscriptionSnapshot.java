package app.purchase;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionSnapshot extends SubscriptionState {
    public final Map entries;

    /**
     * Keeps the caller's map itself rather than a copy, in insertion order.
     */
    public SubscriptionSnapshot(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
