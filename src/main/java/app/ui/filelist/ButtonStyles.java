/*
 * Holds five static b_2 values. Each is built by e_2.y from a content lambda, a false flag and a
 * fixed key number, once when the class initialises.
 */
package app.ui.filelist;

import app.di2.ServiceDefinition;

import app.navigation2.ScreenLambda;

import com.bumptech.glide.e_2;

import r0.b_2;

public abstract class ButtonStyles {
    public static final b_2 ghostState = e_2.y(ScreenLambda.INSTANCE_7, false, -708049342);
    public static final b_2 outlinedState = e_2.y(ServiceDefinition.previewDefault, false, 305153809);
    public static final b_2 filledState = e_2.y(ServiceDefinition.previewLoading, false, 435018387);
    public static final b_2 disabledState = e_2.y(ServiceDefinition.previewEmpty, false, 694747543);
    public static final b_2 loadingState = e_2.y(ServiceDefinition.bottomSheet, false, -1695136602);

    static {
        // This call runs only during class initialisation, and its result is not kept.
        e_2.y(ServiceDefinition.snackbar, false, 1647635042);
    }
}
