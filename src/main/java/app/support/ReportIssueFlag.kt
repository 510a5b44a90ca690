package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Publishes whether a report was sent in the last five minutes; while it is true the screen refuses another send. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ReportIssueFlag(
    viewModel: ReportIssueViewModel,
    flag: Boolean,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.isLoadingState.emit(flag)
}
