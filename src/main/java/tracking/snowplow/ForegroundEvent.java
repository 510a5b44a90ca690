/*
 * Foreground-transition event whose payload holds foregroundIndex only when index is set, under a
 * fixed schema identifier.
 */
package tracking.snowplow;

import java.util.HashMap;
import java.util.Map;

public final class ForegroundEvent extends SchemaEvent {
    public Integer index;

    @Override
    public final Map toPayload() {
        HashMap hashMap = new HashMap();
        Integer n = this.index;
        // With index null the payload is an empty map.
        if (n != null) {
            hashMap.put("foregroundIndex", n.intValue());
        }
        return hashMap;
    }

    @Override
    public final String schema() {
        return "iglu:com.snowplowanalytics.snowplow/application_foreground/jsonschema/1-0-0";
    }
}
