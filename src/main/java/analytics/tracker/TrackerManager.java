/*
 * Keeps a static registry of trackers and hands out a handle for the tracker registered under a
 * fixed namespace key. If that entry exists, the tracker is torn down in place and restarted with
 * the new endpoint and payloads. Otherwise a new tracker is built and registered, and it becomes
 * the default if none is set yet. Either way the handle is created once per tracker and cached on
 * it, so repeated calls for the same tracker return the same handle object.
 */
package analytics.tracker;

import android.content.Context;

import app.install.SessionState;
import app.install.SubjectConfigUpdate;
import app.install.Tracker;
import app.install.TrackerHandle;
import app.observer.ObserverRegistry;
import app.ui.util.Logger;
import app.ui2.QualifierUtils;
import app.util3.EmitterConfigUpdate;
import app.util3.EmitterController;
import analytics4.Endpoint;
import analytics4.Payload;
import analytics4.TrackerConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import session.SessionChecker;
import session.SessionConfigUpdate;
import gdpr.GdprConfigUpdate;

public abstract class TrackerManager {

  /**
   * initTracker sets this only while it is still null, so the first tracker created there stays
   * the default.
   */
  public static Tracker defaultTracker;

  /**
   * Maps a tracker's namespace to the tracker. initTracker writes to it under the TrackerManager
   * class lock.
   */
  public static final HashMap trackers = new HashMap();

  public static final TrackerHandle initTracker(Context context, Endpoint endpoint, Payload... payloads) {
    Intrinsics.checkNotNullParameter(context, "context");
    Tracker trackerObject;
    HashMap trackerAlias = TrackerManager.trackers;
    Tracker existingTracker = (Tracker) trackerAlias.get("SNOWPLOW_TRANSFER_NAMESPACE");
    if (existingTracker != null) {
      // Payloads are copied into a mutable list and the endpoint is appended last, forming the
      // update list applied below.
      List baseList = QualifierUtils.toList(Arrays.copyOf(payloads, payloads.length));
      ArrayList updateList = new ArrayList<>(baseList);
      updateList.add(endpoint);
      SessionState session = existingTracker.sessionState;
      if (session != null) {
        // Detaches all five session observers and pauses the checker before shutting down the
        // scheduler, so the old session stops reacting before the tracker is reconfigured.
        ObserverRegistry.removeObserver(session.fourthObserver);
        ObserverRegistry.removeObserver(session.secondObserver);
        ObserverRegistry.removeObserver(session.firstObserver);
        ObserverRegistry.removeObserver(session.thirdObserver);
        ObserverRegistry.removeObserver(session.fifthObserver);
        SessionChecker checker = session.sessionChecker;
        if (checker != null) {
          checker.setPaused(true);
          Logger.debug(SessionState.TAG, "Session checking has been paused.");
        }
        session.scheduler.shutdown();
      }
      EmitterController emitter = existingTracker.emitter;
      if (emitter != null) {
        emitter.stop();
      }
      // Replaces the tracker configuration with one rebuilt from baseSettings, dropping earlier
      // settings before the new updates are applied.
      existingTracker.getStateHolder().trackerConfig = new TrackerConfig(existingTracker.baseSettings);
      SubjectConfigUpdate subjectUpdate = existingTracker.subjectConfigurationUpdate;
      // Each of the four config updates must be initialised. A null one raises Kotlin's
      // uninitialized-property exception naming it, and the tracker is then left stopped and only
      // partly reset.
      if (subjectUpdate != null) {
        subjectUpdate.sourceConfig = null;
        EmitterConfigUpdate emitterUpdate = existingTracker.emitterConfigurationUpdate;
        if (emitterUpdate != null) {
          emitterUpdate.sourceConfig = null;
          SessionConfigUpdate sessionUpdate = existingTracker.sessionConfigurationUpdate;
          if (sessionUpdate != null) {
            sessionUpdate.sourceConfig = null;
            GdprConfigUpdate gdprUpdate = existingTracker.gdprConfigurationUpdate;
            if (gdprUpdate != null) {
              gdprUpdate.sourceConfig = null;
              // Updates are applied while the old emitter, subject and session references are
              // still set. Those references are cleared only afterwards, and startServices runs
              // last.
              existingTracker.applyUpdates(updateList);
              existingTracker.emitter = null;
              existingTracker.subject = null;
              existingTracker.sessionState = null;
              existingTracker.startServices();
            } else { Intrinsics.throwUninitializedPropertyAccessException("gdprConfigurationUpdate"); throw null; }
          } else { Intrinsics.throwUninitializedPropertyAccessException("sessionConfigurationUpdate"); throw null; }
        } else { Intrinsics.throwUninitializedPropertyAccessException("emitterConfigurationUpdate"); throw null; }
      } else { Intrinsics.throwUninitializedPropertyAccessException("subjectConfigurationUpdate"); throw null; }
      trackerObject = existingTracker;
    } else {
      List payloadList = QualifierUtils.toList(Arrays.copyOf(payloads, payloads.length));
      // Built outside the lock; only the registry write and the choice of default are
      // synchronised.
      Tracker newTracker = new Tracker(context, endpoint, payloadList);
      synchronized  ( TrackerManager.class ) {
        HashMap trackerAlias2 = TrackerManager.trackers;
        trackerAlias2.put(newTracker.namespace, newTracker);
        if (defaultTracker == null) defaultTracker = newTracker;
      }
      trackerObject = newTracker;
    }
    TrackerHandle handle = trackerObject.handle;
    // Lazily creates the handle and stores it on the tracker, so later calls reuse it.
    if (handle == null) {
      handle = new TrackerHandle(trackerObject);
      trackerObject.handle = handle;
    }
    return handle;
  }
}
