package om

import model.AccountReport
import model.DeviceReport
import model.ReportRow

/** What the diagnostics report shows: when it was made, the account, the device and the experiment rows. */
data class ReportData(
    val generatedOn: String,
    val account: AccountReport,
    val device: DeviceReport,
    val rows: List<ReportRow>,
)
