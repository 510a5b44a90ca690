/*
 * A contract of two callbacks, attach and detach, each given a context and a window.
 */
package ui.gestures;

import android.content.Context;
import android.view.Window;

public interface WindowLifecycle {
    void onAttach(Context context, Window window);

    void onDetach(Context context, Window window);
}
