/*
 * Bundles a DataStoreRepository, a CredentialsRepository and a Marker for later use. It has no
 * methods, and the Marker is stored in the field named settings.
 */
package app.session;

import datastore.DataStoreRepository;
import com.dorterel.transfer.core.utils.Marker;
import auth.tokens.CredentialsRepository;

public final class ScreenDependencies {
    public final DataStoreRepository userPrefs;
    public final CredentialsRepository store;
    public final Marker settings;

    public ScreenDependencies(DataStoreRepository preferencesRepository, CredentialsRepository credentialsRepository, Marker marker) {
        this.userPrefs = preferencesRepository;
        this.store = credentialsRepository;
        this.settings = marker;
    }
}
