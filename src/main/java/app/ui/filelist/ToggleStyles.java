/*
 * Holds one static b_2 value. A second e_2.y call runs at class initialisation and its result is
 * discarded.
 */
package app.ui.filelist;

import app.di2.ServiceDefinition;

import app.navigation2.ScreenLambda;

import com.bumptech.glide.e_2;

import r0.b_2;

public abstract class ToggleStyles {
    public static final b_2 toggleState = e_2.y(ScreenLambda.INSTANCE_6, false, 749265402);

    static {
        e_2.y(ServiceDefinition.blockingLoadingDialog, false, -1409307730);
    }
}
