package push;

import com.google.protobuf.Internal;

/**
 * Push message categories with explicit protobuf numbers; UNKNOWN (0) is also the builder's
 * default.
 */
public enum MessageType implements Internal.EnumLite {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
