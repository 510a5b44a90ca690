package qr;

import bm.ExperimentResult;
import com.dorterel.transfer.datatracking.models.ConfigValue;

/**
 * Turns an experiment value into the ConfigValue the experiment providers return.
 */
public final class SubscriptionResult {

    public static ConfigValue of(ExperimentResult result) {
        return new ConfigValue(result.getValue(), null);
    }
}
