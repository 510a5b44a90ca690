/*
 * Keeps an ordered, editable copy of the headers it is given; setHeader changes only that copy,
 * never the caller's map.
 */
package auth.client;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HeaderMap {
    public final LinkedHashMap headers;
    public static final int NO_FLAGS = 0;

    public HeaderMap(Map headers) {
        this.headers = new LinkedHashMap(headers);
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
