/*
 * EventBuilder that records nothing. Each with-method ignores its arguments and returns this same
 * builder, so chained calls still work. context() yields EmptyContext.INSTANCE, and dispatch sends
 * nothing. Callers reach it through NoOpEventBuilder.INSTANCE.
 */
package app.analytics.noop;

import java.util.LinkedHashMap;
import telemetry.EventBuilder;
import telemetry.LogContext;

public final class NoOpEventBuilderImpl implements NoOpEventBuilder {
    @Override
    public final LogContext context() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final EventBuilder withNumber(String key, Number value) {
        return this;
    }

    @Override
    public final EventBuilder withString(String key, String value) {
        return this;
    }

    @Override
    public final EventBuilder withAll(LinkedHashMap map) {
        return this;
    }

    @Override
    public final EventBuilder withBoolean(String key, boolean value) {
        return this;
    }

    /**
     * Sending does nothing, so any values passed to the with-methods are dropped here.
     */
    @Override
    public final void dispatch() {
    }

    @Override
    public final String toString() {
        return NoOpEventBuilder.class.getSimpleName();
    }
}
