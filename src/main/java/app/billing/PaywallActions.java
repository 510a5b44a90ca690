package app.billing;

import functions.Function0Ref;

public abstract class PaywallActions {
    public final int index;
    public final Integer badgeCount;
    public final Function0Ref primaryAction;
    public final Function0Ref secondaryAction;

    public PaywallActions(int index, Function0Ref primaryAction, SecondaryActionHandler secondaryAction, int mask) {
        // Mask bit 4 drops primaryAction and bit 8 drops secondaryAction, leaving null. This
        // constructor always leaves badgeCount null.
        this(index, null, (mask & 4) != 0 ? null : primaryAction, (mask & 8) != 0 ? null : secondaryAction);
    }

    public PaywallActions(int index, Integer badgeCount, Function0Ref primaryAction, Function0Ref secondaryAction) {
        this.index = index;
        this.badgeCount = badgeCount;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
