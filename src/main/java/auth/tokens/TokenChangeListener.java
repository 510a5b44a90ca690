package auth.tokens;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import tr.f1_2;
import tr.z1_2;

public final class TokenChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final CredentialsPreferences preferences;
    public final f1_2 store;

    public TokenChangeListener(z1_2 stateFlow, CredentialsPreferences credentialsPreferences) {
        this.store = stateFlow;
        this.preferences = credentialsPreferences;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Only ID token changes are forwarded. Other keys, including a null key, are ignored.
        if (!Intrinsics.areEqual(str, "ENCRYPTED_PREF_AUTH0_ID_TOKEN")) {
            return;
        }
        // Rereads through preferences rather than the passed SharedPreferences, so an absent token
        // is pushed as an empty string.
        String auth0IdToken = this.preferences.getAuth0IdToken();
        ((z1_2) this.store).j(auth0IdToken);
    }
}
