/*
 * Registers a TokenChangeListener on the same preferences file CredentialsPreferences writes to
 * and checks that an access-token write leaves the flow at "" while an id-token write copies the
 * new value into it.
 */
package auth.tokens;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenChangeListenerTest {

    @Test
    public void onlyIdTokenChangesReachTheStore() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("credentials_preferences_v1", Context.MODE_PRIVATE);
        CredentialsPreferences credentials = new CredentialsPreferences(prefs);
        MutableStateFlow idToken = StateFlowKt.MutableStateFlow("");
        prefs.registerOnSharedPreferenceChangeListener(new TokenChangeListener(idToken, credentials));

        credentials.setAccessToken("access");
        assertEquals("", idToken.getValue());

        credentials.setAuth0IdToken("id-token");
        // The assert runs right after the write, so the listener must have updated the flow by the
        // time the setter returns.
        assertEquals("id-token", idToken.getValue());
    }
}
