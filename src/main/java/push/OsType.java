package push;

import com.google.protobuf.Internal;

/**
 * Device platforms for push messages; getNumber returns each stored number, and UNKNOWN_OS (0) is
 * the builder default.
 */
public enum OsType implements Internal.EnumLite {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    OsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
