package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Writes the diagnostics report when the report screen's view model starts, so the e-mail can attach it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ReportIssueInit(
    viewModel: ReportIssueViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    DiagnosticsReportWriter(viewModel).write()
}
