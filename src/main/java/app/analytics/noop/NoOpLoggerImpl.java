/*
 * TelemetryClient that discards all telemetry. Whatever their argument, scope, contextFor and
 * event return the shared no-op scope, empty context and no-op builder. identify and close do
 * nothing, and INSTANCE is the shared object.
 */
package app.analytics.noop;

import contexts.ContextType;
import telemetry.EventBuilder;
import telemetry.LogContext;
import telemetry.Scope;
import users.UserInfo;

public final class NoOpLoggerImpl implements NoOpLogger {
    public static final NoOpLoggerImpl INSTANCE = new NoOpLoggerImpl();

    @Override
    public final Scope scope(String name) {
        // The name is ignored, so every call returns the same scope object.
        return NoOpScope.INSTANCE;
    }

    @Override
    public final LogContext contextFor(ContextType type) {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final EventBuilder event() {
        return NoOpEventBuilder.INSTANCE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        return NoOpLogger.class.getSimpleName();
    }

    @Override
    public final void identify(LogContext identity, UserInfo user) {
    }
}
