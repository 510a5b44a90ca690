/*
 * Holds one shared ScopeHolder created from the NONE default provider.
 */
package app.compose;

import runtime.ScopeHolder;

public abstract class CompositionLocals {
    public static final ScopeHolder localValue = com.bumptech.glide.e_2.z(DefaultProviders.Companion.getNONE());
}
