/*
 * Holds process-wide analytics state in static fields: a concurrent map of properties attached to
 * every event scope, an initialized flag, the logger delegate and the current configuration.
 * setGlobalProperty edits the map, and applyConfig swaps in a new configuration, then hands the
 * plugin lists of four registries to flush in a fixed order.
 */
package analytics;

import component.AppComponent;
import format.StringFormatter;
import hooks.HookRegistry;
import kotlin.jvm.internal.Intrinsics;
import j$.util.concurrent.ConcurrentHashMap;
import listeners.ListenerRegistry;
import plugins.PluginRegistry;
import registry.Registry;
import settings.AnalyticsConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Analytics {

    public static final ConcurrentHashMap globalProperties = new ConcurrentHashMap();

    static {
        new AtomicLong(0L);
    }

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Not final, so the default AppComponent logger can be replaced at runtime.
     */
    public static AnalyticsLogger delegate = new AppComponent();
    public static final AtomicReference config = new AtomicReference(new AnalyticsConfig(null, 63));

    public static final void setGlobalProperty(String key, Object value) {
        Intrinsics.checkNotNull("key", key);
        // A null value removes the key instead of storing it, because a ConcurrentHashMap accepts
        // no null values and putting one would throw NullPointerException.
        if (value == null) {
            globalProperties.remove(key);
        } else {
            globalProperties.put(key, value);
        }
    }

    public static void flush(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            StringFormatter.checkCast(it.next());
            throw null;
        }
    }

    public static void applyConfig(AnalyticsConfig configuration) {
        // The new configuration is stored before any registry's plugin list is handed to flush.
        config.set(configuration);
        flush(Registry.instance.plugins);
        flush(PluginRegistry.instance.plugins);
        flush(HookRegistry.instance.plugins);
        flush(ListenerRegistry.instance.plugins);
    }
}
