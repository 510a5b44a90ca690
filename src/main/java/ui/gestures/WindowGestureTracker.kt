/*
 * Hooks gesture tracking into an Android window by wrapping its callback. install swaps
 * window.callback for a TrackingWindowCallback built around the existing callback, or around a
 * NoOpWindowCallback when there was none. The touch target provider it uses holds the window only
 * through a weak reference. uninstall undoes this only while the tracking wrapper is still the
 * window's callback.
 */
package ui.gestures

import android.content.Context
import android.view.Window
import gr.ResourceStore
import la.GestureListener
import m5.KeyGenSpecHolder
import java.lang.ref.WeakReference

internal class WindowGestureTracker(
    private val listeners: Array<GestureListener>,
    private val options: ResourceStore
) : GestureTracker {
    override fun install(context: Context, window: Window?) {
        window ?: return

        val originalCallback = window.callback ?: NoOpWindowCallback()
        val touchTargetProvider = GestureTargetProvider(WeakReference(window), listeners, options)

        val keyGenSpecHolder = KeyGenSpecHolder(context, touchTargetProvider)
        window.callback = TrackingWindowCallback(originalCallback, keyGenSpecHolder, options)
    }

    override fun uninstall(context: Context, window: Window?) {
        window ?: return

        val trackingCallback = window.callback
        if (trackingCallback is TrackingWindowCallback) {
            val delegate = trackingCallback.delegate
            // A NoOpWindowCallback delegate means the window had no callback before install, so
            // null is restored.
            if (delegate is NoOpWindowCallback) {
                window.callback = null
            } else {
                window.callback = delegate
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowGestureTracker

        if (!listeners.contentEquals(other.listeners)) return false
        // Options are compared by class only, matching hashCode.
        if (options::class.java != other.options::class.java) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 17
        // Example: with listener hash h, result becomes 17 + 31*17 + h = 544 + h.
        result += 31 * result + listeners.contentHashCode()
        result += 31 * result + options::class.java.hashCode()
        return result
    }

    override fun toString(): String {
        return "DatadogGesturesTracker(${listeners.joinToString()})"
    }
}
