/*
 * A subclass of o_2 whose a() reads the current Function0Ref from the state and invokes it.
 * Replacing the state value changes the action without creating a new callback.
 */
package app.compose;

import androidx.activity.o_2;

import functions.Function0Ref;

import androidx.compose.runtime.MutableState;

public final class BackCallback extends o_2 {
    public final MutableState enabledState;

    public BackCallback(MutableState enabledState, boolean enabled) {
        super(enabled);
        this.enabledState = enabledState;
    }

    @Override
    public final void a() {
        Function0Ref block = (Function0Ref) enabledState.getValue();
        block.invoke();
    }
}
