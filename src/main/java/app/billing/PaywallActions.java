/*
 * Base holder for an index, an optional badge count and two optional no-argument action callbacks.
 */
package app.billing;

import kotlin.jvm.functions.Function0;

public abstract class PaywallActions {
    public final int index;
    public final Integer badgeCount;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public PaywallActions(int index, Function0 primaryAction, Function0 secondaryAction, int mask) {
        // Bits in mask drop arguments: bit 4 nulls primaryAction, bit 8 nulls secondaryAction, and
        // badgeCount is always null. For example, mask 12 leaves both actions null.
        this(index, null, (mask & 4) != 0 ? null : primaryAction, (mask & 8) != 0 ? null : secondaryAction);
    }

    public PaywallActions(int index, Integer badgeCount, Function0 primaryAction, Function0 secondaryAction) {
        this.index = index;
        this.badgeCount = badgeCount;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
