/*
 * EventBuilder subtype whose INSTANCE field holds the shared NoOpEventBuilderImpl returned by
 * logger and scope.
 */
package app.analytics.noop;

import telemetry.EventBuilder;

public interface NoOpEventBuilder extends EventBuilder {
    public static final NoOpEventBuilderImpl INSTANCE = new NoOpEventBuilderImpl();
}
