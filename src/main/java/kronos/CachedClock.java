/*
 * Gives the current time from a synced value cached in shared preferences, falling back to the
 * device clock. Each call reads the cached wall time, elapsed time and offset, and drops the cache
 * when the device's boot time has moved. It asks the sync service to resync when the cache is
 * absent or old enough and readTimeout has passed since the value in bytesSynced. It then projects
 * the cached synced time forward by the elapsed time since it was written.
 */
package kronos;

import resources.ResourceStore;

import clock.Clock;
import clock.TimeResult;

import timecache.CachedTime;

import sync.SyncClockStore;
import sync.SyncService;
import sync.SyncState;

public final class CachedClock implements Clock {
    public final SyncService kronosClock;
    public final Clock deviceClock;

    public CachedClock(SyncService kronosClock, Clock deviceClock) {
        this.kronosClock = kronosClock;
        this.deviceClock = deviceClock;
    }

    @Override
    public final long getTime() {
        SyncService kronosClock = this.kronosClock;
        kronosClock.checkNotShutdown();
        SyncClockStore clockStore = kronosClock.transferStore;
        PreferenceStore preferenceStore = (PreferenceStore) clockStore.preferenceStore;
        long currentTime = preferenceStore.preferences.getLong("com.lyft.kronos.cached_current_time", 0L);
        long elapsedTime = preferenceStore.preferences.getLong("com.lyft.kronos.cached_elapsed_time", 0L);
        long offset = preferenceStore.preferences.getLong("com.lyft.kronos.cached_offset", 0L);
        CachedTime machCachedTime;
        // An elapsed time of 0 is the getLong default, so nothing has been cached yet.
        if (elapsedTime == 0L) {
            machCachedTime = null;
        } else {
            Clock storeClock = clockStore.clock;
            machCachedTime = new CachedTime(currentTime, elapsedTime, offset, storeClock);
        }
        SyncState state = (SyncState) kronosClock.state.get();
        // The cache is stale when the device's boot time has moved by a second or more since it was written
        boolean stale = false;
        if (state == SyncState.IDLE && machCachedTime != null) {
            long bootTime = machCachedTime.currentTime - machCachedTime.elapsedTime;
            Clock cachedClock = (Clock) machCachedTime.clock;
            // Example: a cached wall time of 10,000 with elapsed 4,000 gives boot 6,000. If the
            // clock now reads 20,500 and 14,000, boot is 6,500, only 500 apart, so the cache is
            // kept.
            if (Math.abs(bootTime - (cachedClock.getTime() - cachedClock.getElapsedTime())) >= 1000L) {
                stale = true;
            }
        }
        if (stale) {
            SyncClockStore store = kronosClock.transferStore;
            synchronized (store) {
                ((PreferenceStore) store.preferenceStore).preferences.edit().clear().apply();
                machCachedTime = null;
            }
        }
        TimeResult timeResult;
        if (machCachedTime == null) {
            // A resync is requested only after at least readTimeout has passed since bytesSynced,
            // which limits how often requestSync runs.
            if (kronosClock.settings.getElapsedTime() - kronosClock.bytesSynced.get() >= kronosClock.readTimeout) {
                kronosClock.requestSync();
            }
            timeResult = null;
        } else {
            long timeSinceBoot = ((Clock) machCachedTime.clock).getElapsedTime() - machCachedTime.elapsedTime;
            if (timeSinceBoot >= kronosClock.retryDelay && kronosClock.settings.getElapsedTime() - kronosClock.bytesSynced.get() >= kronosClock.readTimeout) {
                kronosClock.requestSync();
            }
            long syncedTime = machCachedTime.currentTime + machCachedTime.offset;
            // Example: cached time 1,000,000, offset 250, cached elapsed 5,000 and elapsed now
            // 8,000 give 1,000,250 + 3,000 = 1,003,250.
            long time = ((Clock) machCachedTime.clock).getElapsedTime() - machCachedTime.elapsedTime + syncedTime;
            Long cacheAge = timeSinceBoot;
            timeResult = new TimeResult(time, cacheAge);
        }
        if (timeResult == null) {
            timeResult = new TimeResult(this.deviceClock.getTime(), null);
        }
        return timeResult.time;
    }

    @Override
    public final long getElapsedTime() {
        return this.deviceClock.getElapsedTime();
    }
}
