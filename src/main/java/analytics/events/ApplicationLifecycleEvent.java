/*
 * Builds a schema event whose payload is a map holding the single isVisible flag given to the
 * constructor.
 */
package analytics.events;

import java.util.HashMap;

import tracking.SchemaEvent;

public final class ApplicationLifecycleEvent extends SchemaEvent {
    public final HashMap properties = new HashMap();

    public ApplicationLifecycleEvent(boolean isVisible) {
        super("iglu:com.snowplowanalytics.mobile/application_lifecycle/jsonschema/1-0-0");
        properties.put("isVisible", isVisible);
        setPayload(properties);
    }
}
