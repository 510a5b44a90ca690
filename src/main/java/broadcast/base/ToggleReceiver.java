/*
 * Abstract broadcast receiver base holding a public atomic flag, registered, initially false.
 */
package broadcast.base;

import android.content.BroadcastReceiver;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ToggleReceiver extends BroadcastReceiver {
    public final AtomicBoolean registered = new AtomicBoolean(false);
}
