/*
 * Pairs a stored payload with a timestamp; the field is typed as Payload, while the constructor
 * requires a StoredPayload.
 */
package timing;

import payloads.Payload;
import payloads.StoredPayload;

public final class TimedPayload {
    public final Payload payload;
    public final long timestamp;

    public TimedPayload(StoredPayload payload, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
