package ul

import bm.Experiment
import com.dorterel.transfer.datatracking.models.ConfigValue
import experiments.EnumExperimentProvider
import experiments.ExperimentSource
import experiments.MapExperimentProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Answers feature-flag reads from the experiment providers: the first provider that has the
 * experiment gives its value. EnumExperimentProvider has every flag, with its default.
 */
object SectionResolver {
    @JvmField
    val providers = CopyOnWriteArrayList<ExperimentSource>(listOf(MapExperimentProvider.INSTANCE, EnumExperimentProvider()))

    @JvmStatic
    fun resolve(experiment: Experiment): ConfigValue =
        providers.first { it.isEnabled(experiment) }.resolve(experiment)

    @JvmStatic
    fun getSection(experiment: Experiment): ConfigValue = resolve(experiment)
}
