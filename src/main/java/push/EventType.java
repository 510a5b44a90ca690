/*
 * Push event kinds with fixed wire numbers; getNumber returns the stored number, not the ordinal,
 * so reordering constants keeps serialized values.
 */
package push;

import com.google.protobuf.Internal;

public enum EventType implements Internal.EnumLite {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
