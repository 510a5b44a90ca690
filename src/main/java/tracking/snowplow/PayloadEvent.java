/*
 * Base for events that turn themselves into a key-value payload map.
 */
package tracking.snowplow;

import java.util.LinkedList;
import java.util.Map;

public abstract class PayloadEvent {
    public final LinkedList queue;

    {
        this.queue = new LinkedList();
    }

    public abstract Map toPayload();
}
