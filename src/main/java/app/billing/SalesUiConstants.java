/*
 * Composable nodes for the sales UI, built once when the class loads. The static block builds a
 * third node from the subscriptions content without keeping it.
 */
package app.billing;

import app.ui.filelist.AppComposeLambda;
import com.bumptech.glide.e_2;
import composables.ComposableNode;

public abstract class SalesUiConstants {
    public static final ComposableNode primaryStyle = e_2.y(AppComposeLambda.emptyContent, false, -1692650143);
    public static final ComposableNode secondaryStyle = e_2.y(AppComposeLambda.closeButtonContent, false, 1709000434);

    static {
        e_2.y(AppComposeLambda.subscriptionsContent, false, -1683593290);
    }
}
