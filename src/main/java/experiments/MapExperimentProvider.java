/*
 * Experiment values held in one static map shared by all callers; isEnabled means the map has an
 * entry for the experiment, and resolve wraps that entry with SubscriptionResult.of.
 */
package experiments;

import bm.Experiment;
import bm.ExperimentResult;
import com.dorterel.transfer.datatracking.models.ConfigValue;
import kotlin.jvm.internal.Intrinsics;
import qr.SubscriptionResult;

import java.util.HashMap;

public final class MapExperimentProvider implements ExperimentSource {
    public static final MapExperimentProvider INSTANCE = new MapExperimentProvider();
    public static final HashMap values = new HashMap();

    @Override
    public final ConfigValue resolve(Experiment experiment) {
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        Object obj = values.get(experiment);
        // An experiment with no entry fails this null check, so callers should check isEnabled
        // first.
        Intrinsics.checkNotNull(obj);
        return SubscriptionResult.of(((ExperimentResult) obj));
    }

    @Override
    public final boolean isEnabled(Experiment experiment) {
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        return values.containsKey(experiment);
    }
}
