/*
 * Static holder whose defaultOptions field is set once, when the class loads, from the default
 * options content.
 */
package app.billing;

import app.ui.filelist.AppComposeLambda;
import app.navigation2.ScreenLambda;

public abstract class SaleDefaults {
    public static final runtime.ComposableNode defaultOptions = com.bumptech.glide.e_2.y(ScreenLambda.defaultOptionsContent, false, 1534435865);

    static {
        com.bumptech.glide.e_2.y(AppComposeLambda.planTierContent, false, 1458581709);
    }
}
