/*
 * Immutable status that adds an error code, a message and a timestamp to the category and
 * description passed to StatusBase.
 */
package oblanex.service;

public final class ErrorStatus extends StatusBase {
    public final int code;
    public final String message;
    public final long timestamp;

    public ErrorStatus(int category, String description, int code, long timestamp, String message) {
        super(category, description);
        this.code = code;
        this.timestamp = timestamp;
        this.message = message;
    }
}
