/*
 * Names the origins an error can be attributed to in logErrorFromSource.
 */
package analytics;

public enum EventSource {
    NETWORK,
    SOURCE,
    CONSOLE,
    LOGGER,
    AGENT,
    WEBVIEW
}
