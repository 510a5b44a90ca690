/*
 * Bundles a UserRepository, a DataStoreRepository, a TimeoutFlowFactory and a Marker, with no
 * behavior. Field names differ from the parameter names, but each field takes the constructor
 * argument of its own type.
 */
package app.session;

import app.repository.UserRepository;
import datastore.DataStoreRepository;
import com.dorterel.transfer.core.utils.Marker;

public final class FlowDependencies {
    public final UserRepository config;
    public final DataStoreRepository prefs;
    public final TimeoutFlowFactory policy;
    public final Marker logger;

    public FlowDependencies(UserRepository apiRepository, DataStoreRepository preferencesRepository, TimeoutFlowFactory timeoutFlowFactory, Marker marker) {
        this.config = apiRepository;
        this.prefs = preferencesRepository;
        this.policy = timeoutFlowFactory;
        this.logger = marker;
    }
}
