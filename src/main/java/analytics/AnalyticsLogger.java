/*
 * Defines the logging contract that Analytics.delegate fulfils: custom, object and screen events,
 * interactions with or without a target, network requests with status, size and resource type,
 * errors and exceptions, and a flush of queued events.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public interface AnalyticsLogger {

    void logCustomEvent(String key, String name, String value, Map attributes);

    void logInteraction(InteractionType interactionType, LinkedHashMap attributes);

    void logInteractionWithTarget(InteractionType interactionType, String target, Map attributes);

    void logNetworkRequest(String key, Integer statusCode, Long size, ResourceType resourceType, LinkedHashMap attributes);

    void logObjectEvent(Object key, String name, Map attributes);

    void logScreenView(Object key, Map attributes);

    void flushEvents();

    void logException(String message, String source, Throwable throwable);
    void logErrorFromSource(String message, EventSource eventSource, Throwable throwable, Map attributes);
}
