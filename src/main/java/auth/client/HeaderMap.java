package auth.client;

import java.util.LinkedHashMap;
import java.util.Map;

import ro.b0_2;

public final class HeaderMap {
    public final LinkedHashMap headers;
    public static final int NO_FLAGS = 0;

    static {
        new CompanionHolder(0, 0);
    }

    public HeaderMap(Map headers) {
        this.headers = b0_2.y0(headers);
    }

    // A null value removes the header.
    public final void setHeader(String str, String str2) {
        Map map = this.headers;
        if (str2 == null) {
            map.remove(str);
        } else {
            map.put(str, str2);
        }
    }
}
