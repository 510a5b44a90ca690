package ul

import bm.ReportSection
import com.dorterel.transfer.datatracking.models.ConfigValue

/** Resolves an experiment's flag through the experiment source the app sets; unset, flags have no value. */
object SectionResolver {
    var source: (ReportSection) -> ConfigValue = { ConfigValue() }

    fun resolve(section: ReportSection): ConfigValue = source(section)
}
