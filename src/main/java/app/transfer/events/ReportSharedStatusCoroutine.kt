/*
 * Reports a status event to the tracker, pairing the code derived from the context and fallback
 * flag with 29.
 */
package app.transfer.events

import analytics2.ReportStatusEvent

internal class ReportSharedStatusCoroutine(
  private val context: TransferEventContext,
  private val useFallback: Boolean,
) {

  suspend operator fun invoke() {
    val status = TransferEventContext.statusCode(context, useFallback)
    val deps = context.dependencies
    deps.tracker.handleEvent(ReportStatusEvent(status, 29))
  }
}
