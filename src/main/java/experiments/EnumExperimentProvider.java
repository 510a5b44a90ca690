/*
 * Fixed in-code experiment values: ReportSection experiments map by enum position to set states or
 * variants, any other experiment gets an empty ConfigValue, and every experiment counts as
 * enabled.
 */
package experiments;

import kotlin.NoWhenBranchMatchedException;

import bm.Experiment;
import bm.ExperimentEntity;
import bm.ExperimentState;
import bm.TrackerVariant;
import bm.ReportSection;
import com.dorterel.transfer.datatracking.models.ConfigValue;
import kotlin.jvm.internal.Intrinsics;
import qr.SubscriptionResult;
import android.util.Log;

public final class EnumExperimentProvider implements ExperimentSource {
    /**
     * Shared by every non-ReportSection result, with both fields null.
     */
    public static final ConfigValue DEFAULT = new ConfigValue(null, null);

    @Override
    public final ConfigValue resolve(Experiment experiment) {
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        if (experiment instanceof ReportSection) {
            // Mapping goes by ordinal, so reordering or inserting ReportSection constants changes
            // results; positions 1 and 2 both give DISABLED, 3 gives TrackerVariant.OLD, and any
            // later position throws.
            switch (((ReportSection) experiment).ordinal()) {
                case 0:
                    return SubscriptionResult.of(ExperimentState.ENABLED);
                case 1:
                    return SubscriptionResult.of(ExperimentState.DISABLED);
                case 2:
                    return SubscriptionResult.of(ExperimentState.DISABLED);
                case 3:
                    return SubscriptionResult.of(TrackerVariant.OLD);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // ExperimentEntity falls through silently; other types log an error first, yet both return
        // DEFAULT.
        if (!(experiment instanceof ExperimentEntity)) {
            Log.e("EnumExperimentProvider", "Experiment entity type not supported!");
        }

        return DEFAULT;
    }

    @Override
    public final boolean isEnabled(Experiment experiment) {
        Intrinsics.checkNotNullParameter(experiment, "experiment");
        return true;
    }
}
