/*
 * TelemetryClient subtype implemented by NoOpLoggerImpl; it declares nothing of its own.
 */
package app.analytics.noop;

import telemetry.TelemetryClient;

public interface NoOpLogger extends TelemetryClient {
}
