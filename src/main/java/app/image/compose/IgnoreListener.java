/*
 * Refetch policy whose onStart only checks that its input is non-null and does nothing else.
 * asyncImage uses the shared DEFAULT when bit 4 of its defaults is set.
 */
package app.image.compose;

import checks.ParameterChecks;

import state.PainterInput;
import state.RefetchPolicy;

public final class IgnoreListener implements RefetchPolicy {
    public static final IgnoreListener DEFAULT = new IgnoreListener();

    public IgnoreListener() {
        super();
    }

    @Override
    public final void onStart(PainterInput input) {
        ParameterChecks.checkNotNull("$noName_0", input);
    }
}
