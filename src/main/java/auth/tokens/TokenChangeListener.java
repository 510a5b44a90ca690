/*
 * Mirrors the stored ID token into a state flow: once registered as a change listener, each change
 * to the ID-token key re-reads the value from the credentials store and publishes it to the flow.
 */
package auth.tokens;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TokenChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final CredentialsPreferences preferences;
    public final MutableStateFlow store;

    public TokenChangeListener(MutableStateFlow stateFlow, CredentialsPreferences credentialsPreferences) {
        this.store = stateFlow;
        this.preferences = credentialsPreferences;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Changes to any other key, or a null key, are ignored.
        if (!Intrinsics.areEqual(str, "ENCRYPTED_PREF_AUTH0_ID_TOKEN")) {
            return;
        }
        String auth0IdToken = this.preferences.getAuth0IdToken();
        this.store.setValue(auth0IdToken);
    }
}
