/*
 * Performs one of two deferred actions on a PopupHost, picked by kind. Kind 0 flushes the pending
 * feature flags: bit 0x1 dismisses with id 0, bit 0x1000 dismisses with id 108, and then the flags
 * and the invalidation marker are cleared. Any other kind shows the popup window at the anchor
 * view and ends a running fade through b(). It then either fades the anchor in from transparent or
 * shows it fully opaque at once.
 */
package app.util2;

import android.view.ViewGroup;

import j3.i1_2;
import j3.y0_2;

import java.util.WeakHashMap;

public final class PopupShowRunnable implements Runnable {

    public final int kind;
    public final PopupHost host;

    public PopupShowRunnable(PopupHost popupHost, int kind) {
        this.kind = kind;
        this.host = popupHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskKind = this.kind;
        PopupHost popupHost = this.host;
        switch (taskKind) {
            case 0:
                // Both bits can be set together, for example flags 0x1001, which gives two dismiss
                // calls in the order 0 then 108.
                if ((1 & popupHost.pendingFeatureFlags) != 0) {
                    popupHost.dismissInternal(0);
                }
                if ((popupHost.pendingFeatureFlags & 0x1000) != 0) {
                    popupHost.dismissInternal(108);
                }
                // Resetting both fields after the dismiss calls lets the next invalidation record
                // its flags from zero.
                popupHost.invalidationPending = false;
                popupHost.pendingFeatureFlags = 0;
                return;
            default:
                popupHost.popupWindow.showAtLocation(popupHost.anchorView, 55, 0, 0);
                i1_2 animatorCompat = popupHost.fadeAnimator;
                if (animatorCompat != null) {
                    animatorCompat.b();
                }
                boolean fadeIn = false;
                ViewGroup viewGroup;
                // The fade is used only when layout is ready, the content root is non-null and
                // j0_2.c reports true for it. Otherwise the anchor is shown immediately.
                if (popupHost.layoutReady && (viewGroup = popupHost.contentRoot) != null) {
                    WeakHashMap weakHashMap = y0_2.a;
                    if (j3.j0_2.c(viewGroup)) {
                        fadeIn = true;
                    }
                }
                if (fadeIn) {
                    popupHost.anchorView.setAlpha(0.0f);
                    i1_2 animator = y0_2.a(popupHost.anchorView);
                    animator.a(1.0f);
                    // The animator is kept on the host so that a later show can end it through b()
                    // before starting over.
                    popupHost.fadeAnimator = animator;
                    animator.d(new TransitionListener(this, 0));
                    return;
                }
                popupHost.anchorView.setAlpha(1.0f);
                popupHost.anchorView.setVisibility(0);
                return;
        }
    }
}
