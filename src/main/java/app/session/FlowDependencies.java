package app.session;

import app.repository.ApiRepository;
import app.repository.PreferencesRepository;
import com.dorterel.transfer.core.utils.Marker;

public final class FlowDependencies {
    public final ApiRepository config;
    public final PreferencesRepository prefs;
    public final TimeoutFlowFactory policy;
    public final Marker logger;

    public FlowDependencies(ApiRepository apiRepository, PreferencesRepository preferencesRepository, TimeoutFlowFactory timeoutFlowFactory, Marker marker) {
        this.config = apiRepository;
        this.prefs = preferencesRepository;
        this.policy = timeoutFlowFactory;
        this.logger = marker;
    }
}
