/*
 * Holds an untyped, mutable property map that starts empty.
 */
package analytics4;

import java.util.HashMap;
import java.util.Map;

public final class PropertyMap implements Payload {
    public final Map properties = new HashMap<>();
}
