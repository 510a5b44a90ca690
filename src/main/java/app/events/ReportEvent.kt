package app.events

/** Asks the report screen to refresh whether a report was sent in the last five minutes; null reads it from the stored time. */
class ReportEvent(val flag: Boolean?)

/** Sends the report: the issue type's string resource and the user's description. */
class ReportSendEvent(val issueTypeId: Int, val details: String)
