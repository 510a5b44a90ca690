/*
 * Mutable builder for PushMessage: callers set the public fields they need, and build copies all
 * twelve into a new message. Unset strings stay empty rather than null, and enums start at their
 * zero-numbered constants.
 */
package push;

public final class PushMessageBuilder {
    public String appVersion = "";
    public String campaignId = "";
    public String deviceModel = "";
    public String packageName = "";
    public String messageId = "";
    public String title = "";
    public MessageType messageType = MessageType.UNKNOWN;
    public OsType osType = OsType.UNKNOWN_OS;
    public int sdkVersion = 0;
    public EventType eventType = EventType.UNKNOWN_EVENT;
    public String sourceUrl = "";
    public long timestamp = 0;

    public final PushMessage build() {
        // Each call makes a new message from the current field values, so one builder can produce
        // several messages.
        return new PushMessage(this.timestamp, this.messageId, this.title, this.messageType, this.osType, this.packageName, this.appVersion, this.sdkVersion, this.deviceModel, this.eventType, this.campaignId, this.sourceUrl);
    }
}
