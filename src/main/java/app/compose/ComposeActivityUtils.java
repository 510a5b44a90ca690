/*
 * Installs composable content as an activity's content view. Either an existing e1_2 is updated in
 * place, or a new one is created, wired to the activity and set as the content view.
 */
package app.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.e1_2;

import lambda.ComposableContent;

import kotlin.jvm.internal.Intrinsics;

import owners.Logger;

import app.ui.filelist.AppContextUtils;

public abstract class ComposeActivityUtils {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
     */
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    // Sets the composable content for the given activity, reusing an existing compose view if present.

    public static void setContent(androidx.activity.l_2 activity, ComposableContent content) {
        Intrinsics.checkNotNullParameter(activity, "<this>");

        View contentParent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child of android.R.id.content is examined. If it is an e1_2, it receives
        // the new content and nothing is added to the window.
        View existingComposeView = ((ViewGroup) contentParent).getChildAt(0);

        e1_2 composeView = (existingComposeView instanceof e1_2)
                ? (e1_2) existingComposeView
                : null;

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);

        } else {
            e1_2 _composeView = new e1_2(activity);
            _composeView.setParentCompositionContext(null);
            _composeView.setContent(content);

            // The decor view gets the activity as owner under three separate checks
            // (AppContextUtils, Logger, and the D0/V0 pair). Each is set only when it is still
            // unset, so an owner installed earlier is kept.
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");

            if (AppContextUtils.getOwner(decorView) == null) {
                AppContextUtils.setOwner(decorView, activity);
            }
            if (Logger.getOwner(decorView) == null) {
                Logger.setOwner(decorView, activity);
            }
            if (com.bumptech.glide.d_2.D0(decorView) == null) {
                com.bumptech.glide.d_2.V0(decorView, activity);
            }

            // The owners are set before setContentView, so they are already present when the new
            // view joins the window.
            activity.setContentView(_composeView, defaultLayoutParams);
        }
    }
}
