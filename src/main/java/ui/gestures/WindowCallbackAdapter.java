/*
 * A Window.Callback that consumes nothing: every dispatch and query method returns false or null,
 * so the caller treats each event, panel and search request as unhandled. The lifecycle and
 * action-mode notifications have empty bodies. The five menu methods first pass their menu or item
 * argument, labelled with its parameter name, to a_2.q before returning.
 */
package ui.gestures;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import ko.a_2;

/**
 * Window callback that handles nothing.
 */
public final class WindowCallbackAdapter implements Window.Callback {
    /**
     * Returning false from each dispatch method reports that the event was not consumed, so the
     * caller can continue handling it.
     */
    @Override public final boolean dispatchKeyEvent(KeyEvent event) { return false; }
    @Override public final boolean dispatchKeyShortcutEvent(KeyEvent event) { return false; }
    @Override public final boolean dispatchTouchEvent(MotionEvent event) { return false; }
    @Override public final boolean dispatchTrackballEvent(MotionEvent event) { return false; }
    @Override public final boolean dispatchGenericMotionEvent(MotionEvent event) { return false; }
    @Override public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return false; }

    /**
     * Returning null supplies no custom view for the panel.
     */
    @Override public final View onCreatePanelView(int featureId) { return null; }
    /**
     * The menu is handed to a_2.q with its name before false reports that no panel menu is shown.
     */
    @Override public final boolean onCreatePanelMenu(int featureId, Menu menu) { a_2.q("menu", menu); return false; }
    @Override public final boolean onPreparePanel(int featureId, View view, Menu menu) { a_2.q("menu", menu); return false; }
    @Override public final boolean onMenuOpened(int featureId, Menu menu) { a_2.q("menu", menu); return false; }
    @Override public final boolean onMenuItemSelected(int featureId, MenuItem item) { a_2.q("item", item); return false; }
    @Override public final void onPanelClosed(int featureId, Menu menu) { a_2.q("menu", menu); }

    /**
     * These window change and attachment notifications are acknowledged without any effect.
     */
    @Override public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { }
    @Override public final void onContentChanged() { }
    @Override public final void onWindowFocusChanged(boolean hasFocus) { }
    @Override public final void onAttachedToWindow() { }
    @Override public final void onDetachedFromWindow() { }

    /**
     * Returning null from both overloads means this callback starts no action mode of its own.
     */
    @Override public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) { return null; }
    @Override public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) { return null; }
    @Override public final void onActionModeStarted(ActionMode mode) { }
    @Override public final void onActionModeFinished(ActionMode mode) { }

    /**
     * Both overloads return false, reporting that no search was started.
     */
    @Override public final boolean onSearchRequested() { return false; }
    @Override public final boolean onSearchRequested(SearchEvent searchEvent) { return false; }
}
