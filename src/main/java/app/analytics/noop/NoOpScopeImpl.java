/*
 * Scope that keeps no state. Each put method and withContext drops its argument and returns this,
 * so builder-style chains run unchanged.
 */
package app.analytics.noop;

import telemetry.EventBuilder;
import telemetry.LogContext;
import telemetry.Scope;

public final class NoOpScopeImpl implements NoOpScope {
    @Override
    public final Scope putBoolean(String key, boolean value) {
        return this;
    }

    @Override
    public final Scope putNumber(String key, Number value) {
        return this;
    }

    @Override
    public final Scope putString(String key, String value) {
        return this;
    }

    @Override
    public final Scope withContext(LogContext context) {
        return this;
    }

    @Override
    public final EventBuilder start() {
        // Starting a scope yields the same builder that NoOpLoggerImpl.event returns.
        return NoOpEventBuilder.INSTANCE;
    }

    @Override
    public final String toString() {
        return NoOpScope.class.getSimpleName();
    }
}
