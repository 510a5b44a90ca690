/*
 * Immutable record of one push message event: its time, id and title, message, platform and event
 * types, app and device details, campaign and source link. PushMessageBuilder fills it with empty
 * strings, zero and the zero-numbered enum constants for anything left unset.
 */
package push;

public final class PushMessage {
    public static final int DEFAULT_VERSION = 0;
    public final String appVersion;
    public final String campaignId;
    public final String deviceModel;
    public final EventType eventType;
    public final String messageId;
    public final MessageType messageType;
    public final String packageName;
    public final String sourceUrl;
    public final int sdkVersion;
    public final long timestamp;
    public final String title;
    public final OsType osType;

    static {
        new PushMessageBuilder().build();
    }

    /**
     * Parameter order differs from field declaration order, so positional arguments must follow
     * this signature, as build does.
     */
    public PushMessage(long timestamp, String messageId, String title, MessageType messageType, OsType osType, String packageName, String appVersion, int sdkVersion, String deviceModel, EventType eventType, String campaignId, String sourceUrl) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.title = title;
        this.messageType = messageType;
        this.osType = osType;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.deviceModel = deviceModel;
        this.eventType = eventType;
        this.campaignId = campaignId;
        this.sourceUrl = sourceUrl;
    }
}
