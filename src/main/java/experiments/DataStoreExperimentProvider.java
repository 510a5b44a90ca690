/*
 * Experiment source backed by a DataStore and serializer: resolve hands a fetch task for the
 * experiment and this provider to q_2.I and casts what it returns to a ConfigValue, while
 * isEnabled reports every experiment as enabled.
 */
package experiments;

import androidx.datastore.core.DataStore;

import bm.Experiment;
import com.dorterel.transfer.datatracking.models.ConfigValue;
import dm.ExperimentSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.typography.q_2;

public final class DataStoreExperimentProvider implements ExperimentSource {
    public final DataStore dataStore;
    public final ExperimentSerializer serializer;

    public DataStoreExperimentProvider(DataStore dataStore, ExperimentSerializer experimentSerializer) {
        Intrinsics.q("dataStore", dataStore);
        Intrinsics.q("serializer", experimentSerializer);
        this.dataStore = dataStore;
        this.serializer = experimentSerializer;
    }

    @Override
    public final ConfigValue resolve(Experiment experiment) {
        Intrinsics.q("experiment", experiment);
        // A non-null result of any other type fails here with ClassCastException.
        return (ConfigValue) q_2.I(new ExperimentFetch(experiment, this, null));
    }

    @Override
    public final boolean isEnabled(Experiment experiment) {
        Intrinsics.q("experiment", experiment);
        return true;
    }
}
