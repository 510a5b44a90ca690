/*
 * Defines a zero default index; loading the class also constructs PatchDelegate(28, 0).
 */
package navigation;

import app.playcore.PatchDelegate;

public abstract class Constants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new PatchDelegate(28, 0);
    }
}
