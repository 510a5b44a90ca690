/*
 * Looks up the App Set ID and its scope through Google Play Services by reflection, then records
 * them. The lookup blocks, so it only runs off the main looper. When both the ID and the scope are
 * found, the two flags decide which of them go into the tracker's payload map. Both values are
 * then written to shared preferences, whatever the flags say. Any failure along the way is only
 * logged, and nothing is written.
 */
package app.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Pair;

import app.observer.LogTag;
import app.playcore.PatchStep;
import app.tasks.Task;
import app.ui.util.Logger;
import app.util3.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Task to get the current App Set ID from Google Play Services.
 */
public final class AppSetIdFetcher implements Runnable {

    /**
     * Source of the Context passed to getClient and owner of the payload map that the results are
     * added to.
     */
    public final TransferFilter tracker;
    public final boolean addAppSetIdToPayload;
    public final boolean addAppSetIdScopeToPayload;
    public final SharedPreferences prefs;

    /**
     * Runs the task.
     */
    @Override
    public final void run() {
        // Get the app set ID
        String appSetId = null;
        // Both stay null unless every reflective step succeeds, and the write-out block checks
        // both before it does anything.
        String appSetIdScope = null;

        // Only queried when not running on the main thread
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            try {
                final Object appSetClient = PatchStep.invokeStatic(
                        "com.google.android.gms.appset.AppSet",
                        "getClient",
                        new Class[]{Context.class},
                        tracker.context
                );

                if (appSetClient != null) {
                    final Object task = PatchStep.invokeMethod(appSetClient, "getAppSetIdInfo");

                    if (task != null) {
                        final Object appSetInfo = PatchStep.invokeStatic(
                                "com.google.android.gms.tasks.Tasks",
                                "await",
                                new Class[]{Task.class},
                                task
                        );

                        if (appSetInfo != null) {
                            final Object appSetIdObject = PatchStep.invokeMethod(appSetInfo, "getId");
                            // The scope is only queried once an ID has come back, so a null ID
                            // leaves both objects null.
                            final Object appSetIdScopeObject = appSetIdObject != null ? PatchStep.invokeMethod(appSetInfo, "getScope") : null;

                            if (appSetIdObject != null && appSetIdScopeObject != null) {
                                appSetId = (String) appSetIdObject;
                                // The scope arrives as an int: 1 maps to "app", and any other
                                // value, for example 2, maps to "developer".
                                appSetIdScope = (int) appSetIdScopeObject == 1 ? "app" : "developer";
                            }
                        }
                    }
                }
            } catch (final ClassNotFoundException e) {
                // Catches go from most specific to most general, and each one only logs, so the
                // task ends without touching the payload or prefs.
                Logger.debug(LogTag.EXTERNAL, "AppSetID error: Google Play Services not found");
            } catch (final InvocationTargetException e) {
                Logger.debug(LogTag.EXTERNAL, "AppSetID error: Google Play Services not available");
            } catch (final Exception e) {
                Logger.debug(LogTag.EXTERNAL, "AppSetID error: couldn't connect to Google Play Services");
            }
        }

        // Add to payload if needed
        if (appSetId != null && appSetIdScope != null) {
            final HashMap payload = tracker.payload;

            // If the app set ID should be added to the payload
            if (addAppSetIdToPayload) {
                AppUtils.putIfNotEmpty(appSetId, "appSetId", payload);
            }

            // The flags gate only the payload entries; both preference keys are still written
            // whenever both values were found.
            if (addAppSetIdScopeToPayload) {
                AppUtils.putIfNotEmpty(appSetIdScope, "appSetIdScope", payload);
            }

            // Persist the IDs
            prefs.edit().putString("appSetId", appSetId).putString("appSetIdScope", appSetIdScope).apply();
        }
    }

    /**
     * Constructor.
     */
    public AppSetIdFetcher(final TransferFilter tracker, final boolean addAppSetIdToPayload, final boolean addAppSetIdScopeToPayload, final SharedPreferences prefs) {
        this.tracker = tracker;
        this.addAppSetIdToPayload = addAppSetIdToPayload;
        this.addAppSetIdScopeToPayload = addAppSetIdScopeToPayload;
        this.prefs = prefs;
    }
}
