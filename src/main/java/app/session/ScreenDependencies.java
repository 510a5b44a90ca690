package app.session;

import app.repository.PreferencesRepository;
import com.dorterel.transfer.core.utils.Marker;
import auth.tokens.CredentialsRepository;

public final class ScreenDependencies {
    public final PreferencesRepository userPrefs;
    public final CredentialsRepository store;
    public final Marker settings;

    public ScreenDependencies(PreferencesRepository preferencesRepository, CredentialsRepository credentialsRepository, Marker marker) {
        this.userPrefs = preferencesRepository;
        this.store = credentialsRepository;
        this.settings = marker;
    }
}
