/*
 * Wraps one PushMessage, whose reference is fixed at construction.
 */
package push;

import services.Tag;

public final class PushMessageWrapper {
    public static final int SCHEMA_VERSION = 0;
    public final PushMessage message;

    static {
        new Tag(5);
    }

    public PushMessageWrapper(PushMessage pushMessage) {
        this.message = pushMessage;
    }
}
