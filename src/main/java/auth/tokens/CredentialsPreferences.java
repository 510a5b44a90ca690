/*
 * Keeps authentication tokens as strings in one SharedPreferences object under fixed keys, with
 * setters for the access, ID and refresh tokens and getters for the first two. Nothing is cached,
 * so every read goes straight to the preferences.
 */
package auth.tokens;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsPreferences implements CredentialsRepository {
    public final SharedPreferences prefs;

    public CredentialsPreferences(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after already sees the new value.
     */
    public final void setAccessToken(String str) {
        Intrinsics.checkNotNullParameter(str, "accessToken");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("ENCRYPTED_PREF_ACCESS_TOKEN", str);
        edit.apply();
    }

    public final void setAuth0IdToken(String str) {
        Intrinsics.checkNotNullParameter(str, "auth0IdToken");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("ENCRYPTED_PREF_AUTH0_ID_TOKEN", str);
        edit.apply();
    }

    public final void setRefreshToken(String str) {
        Intrinsics.checkNotNullParameter(str, "refreshToken");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("ENCRYPTED_PREF_REFRESH_TOKEN", str);
        edit.apply();
    }

    /**
     * Returns an empty string, never null, when the key has no value.
     */
    public final String getAccessToken() {
        String string = this.prefs.getString("ENCRYPTED_PREF_ACCESS_TOKEN", "");
        return string == null ? "" : string;
    }

    public final String getAuth0IdToken() {
        String string = this.prefs.getString("ENCRYPTED_PREF_AUTH0_ID_TOKEN", "");
        return string == null ? "" : string;
    }
}
