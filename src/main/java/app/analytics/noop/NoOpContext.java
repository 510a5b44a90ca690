/*
 * Subinterface of LogContext, implemented by EmptyContext, that adds no members.
 */
package app.analytics.noop;

import telemetry.LogContext;

public interface NoOpContext extends LogContext {
}
