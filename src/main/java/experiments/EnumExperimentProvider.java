package experiments;

import androidx.fragment.app.y_2;

import bm.Experiment;
import bm.ExperimentEntity;
import bm.ExperimentState;
import bm.ExperimentStatus;
import bm.ReportSection;
import com.dorterel.transfer.datatracking.models.ConfigValue;
import kotlin.jvm.internal.Intrinsics;
import qr.SubscriptionResult;
import xt.c_2;

public final class EnumExperimentProvider implements ExperimentSource {
    public static final ConfigValue DEFAULT = new ConfigValue(null, null, 3, null);

    @Override
    public final ConfigValue resolve(Experiment experiment) {
        Intrinsics.q("experiment", experiment);
        if (experiment instanceof ReportSection) {
            // Switches on the ordinal, so reordering ReportSection constants changes what each one
            // gets. Ordinals 1 and 2 both map to DISABLED.
            switch (((ReportSection) experiment).ordinal()) {
                case 0:
                    return SubscriptionResult.of(ExperimentState.ENABLED);
                case 1:
                    return SubscriptionResult.of(ExperimentState.DISABLED);
                case 2:
                    return SubscriptionResult.of(ExperimentState.DISABLED);
                case 3:
                    return SubscriptionResult.of(ExperimentStatus.OLD);
                default:
                    throw new y_2();
            }
        }
        // Experiments that are not a ReportSection fall back to DEFAULT. Those that are also not
        // an ExperimentEntity are logged first.
        if (!(experiment instanceof ExperimentEntity)) {
            c_2.a.c("Experiment entity type not supported!");
        }

        return DEFAULT;
    }

    @Override
    public final boolean isEnabled(Experiment experiment) {
        Intrinsics.q("experiment", experiment);
        // Every experiment counts as enabled here, whatever resolve returns for it.
        return true;
    }
}
