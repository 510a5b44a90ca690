/*
 * Holds one static b_2 value built by e_2.y from a content lambda, false and a fixed key number.
 */
package app.ui.filelist;

import app.navigation2.ScreenLambda;

import com.bumptech.glide.e_2;

import r0.b_2;

public abstract class ChipStyles {
    public static final b_2 chipState = e_2.y(ScreenLambda.INSTANCE_10, false, -419279080);
}
