/*
 * Builds a schema event whose payload map carries the single url given to the constructor.
 */
package analytics.events;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import tracking.SchemaEvent;

public final class DeepLinkEvent extends SchemaEvent {
    public final HashMap properties = new HashMap();

    public DeepLinkEvent(String url) {
        super("iglu:com.snowplowanalytics.mobile/deep_link/jsonschema/1-0-0");
        // A null url fails here with an exception, before anything is put in the map.
        Intrinsics.checkNotNullParameter(url, "url");
        properties.put("url", url);
        setPayload(properties);
    }
}
