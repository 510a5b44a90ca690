/*
 * Scope subtype whose INSTANCE holds the shared NoOpScopeImpl that NoOpLoggerImpl.scope returns.
 */
package app.analytics.noop;

import telemetry.Scope;

public interface NoOpScope extends Scope {
    public static final NoOpScopeImpl INSTANCE = new NoOpScopeImpl();
}
