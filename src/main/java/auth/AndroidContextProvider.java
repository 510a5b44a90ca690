/*
 * Supplies a ThemeProvider backed by an Android Context, which it stores as given.
 */
package auth;

import android.content.Context;

public final class AndroidContextProvider implements ThemeProvider {
    public final Context context;

    public AndroidContextProvider(Context context) {
        this.context = context;
    }
}
