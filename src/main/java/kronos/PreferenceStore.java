/*
 * Reads and writes long values by key in a SharedPreferences file, and backs the clock store. A
 * missing key reads as 0. putLong commits synchronously and returns whether the write reached
 * storage.
 */
package kronos;

import android.content.SharedPreferences;

import clock.LongReader;

import kotlin.jvm.internal.Intrinsics;

import storage.LongWriter;

public final class PreferenceStore implements LongReader, LongWriter {

    public final SharedPreferences preferences;

    @Override
    public long getLong(String str) {
        Intrinsics.checkNotNullParameter("key", str);
        return this.preferences.getLong(str, 0);
    }

    @Override
    public boolean putLong(String str, long j) {
        Intrinsics.checkNotNullParameter("key", str);
        SharedPreferences.Editor putLong = this.preferences.edit().putLong(str, j);
        return putLong.commit();
    }

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
