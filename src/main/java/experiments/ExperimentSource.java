/*
 * Contract every experiment provider implements: resolve an experiment's value and check
 * enablement.
 */
package experiments;

import bm.Experiment;
import com.dorterel.transfer.datatracking.models.ConfigValue;

public interface ExperimentSource {

    ConfigValue resolve(Experiment experiment);

    boolean isEnabled(Experiment experiment);
}
