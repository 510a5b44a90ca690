/*
 * Waits for the owner's job, reloads the tracker's session id, sequence number and last-activity
 * time from preferences, then drains the tracker's channel through processEvent so queued events
 * see the restored state.
 */
package app.session3

import a6.StringFormatter
import x6.PreferenceStore

class SessionRestorer(private val tracker: SessionTracker) {
    suspend operator fun invoke() {
        tracker.owner().job.join()

        val storage = tracker.owner().storage as PreferenceStore
        val stored = storage.prefs.getString(StringFormatter.keyName(2), null)
        // A missing key falls back to the tracker's initial values: -1 for id and activity, 0 for
        // sequence.
        tracker.sessionId = stored?.toLong() ?: -1L

        val storage1 = tracker.owner().storage as PreferenceStore
        val stored1 = storage1.prefs.getString(StringFormatter.keyName(1), null)
        tracker.sequenceNumber = stored1?.toLong() ?: 0L

        val storage3 = tracker.owner().storage as PreferenceStore
        val stored3 = storage3.prefs.getString(StringFormatter.keyName(3), null)
        tracker.lastActivity = stored3?.toLong() ?: -1L

        val iter = tracker.channel.iterator()
        while (iter.hasNext()) {
            val next = iter.next()
            tracker.processEvent(next)
        }
    }
}
