/*
 * Sales event that carries the two-argument callback to run on subscribe, with equality, hashing
 * and toString all based on that callback.
 */
package app.billing;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OnSubscribeClicked extends SalesEvent {
    public final Function2 onSubscribe;

    public OnSubscribeClicked(Function2 onSubscribe) {
        super();
        // Null is rejected at construction, which lets hashCode call onSubscribe.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(onSubscribe, "onSubscribe");
        this.onSubscribe = onSubscribe;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSubscribeClicked)) {
            return false;
        }
        OnSubscribeClicked other = (OnSubscribeClicked) o;
        if (!Intrinsics.areEqual(onSubscribe, other.onSubscribe)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return onSubscribe.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSubscribeClicked(onSubscribe=" + onSubscribe + ")";
    }
}
