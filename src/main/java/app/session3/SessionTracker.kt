/*
 * Assigns events to sessions and numbers them in order. onEvent stamps each event and queues it on
 * a channel created with capacity Int.MAX_VALUE. processEvent, fed from that channel, may roll the
 * session over, put synthetic session_end and session_start events ahead of the event, number them
 * and forward them to the base handler. Session id, sequence number and last activity are written
 * to preference keys 2, 1 and 3 whenever they change.
 */
package app.session3

import c7.SessionEvent
import d7.EventHandler
import app.ui2.QualifierUtils
import x6.PreferenceStore

class SessionTracker : EventHandler() {

    val channel = QualifierUtils.createChannel(Int.MAX_VALUE, null, 6)
    var sessionId: Long = -1L
    var sequenceNumber: Long = 0L
    var lastActivity: Long = -1L

    override fun onEvent(event: SessionEvent) {
        // Stamping happens before queueing, so the time is taken at arrival rather than at
        // processing; processEvent reads the timestamp with !!.
        if (event.timestamp == null) {
            event.timestamp = System.currentTimeMillis()
        }
        val wrapper = EventWrapper(event, (owner() as SessionManager).pipeline)
        channel.trySend(wrapper)
    }

    suspend fun processEvent(wrapper: EventWrapper) {
        val event = wrapper.event
        val eventTimestamp = event.timestamp!!
        // A session_start without a session id is not dispatched itself; the new session's events take its place.
        var replaced = false
        var sessionEvents: List<SessionEvent>? = null

        if (event.name() == "session_start") {
            val externalSessionId = event.sessionId
            // A negative id asks for a fresh session, and the incoming event is dropped in favour
            // of the generated events; for example, at time 5000 the new sessionId becomes 5000.
            if (externalSessionId < 0) {
                replaced = true
                sessionEvents = refreshSession(eventTimestamp)
            } else {
                sessionId = externalSessionId
                (owner().storage as PreferenceStore).putValue(2, sessionId.toString())
                updateLastActivity(eventTimestamp)
            }
        } else if (event.name() != "session_end") {
            // Replayed events only extend the current session, while live ones may roll it over
            // once the timeout has passed; session_end skips both branches.
            if (wrapper.isReplayed) {
                updateLastActivity(eventTimestamp)
            } else {
                sessionEvents = refreshSession(eventTimestamp)
            }
        }

        // A session_start that opened its own session is left untouched; any other event without
        // an id joins the current session.
        if (!replaced && event.sessionId < 0) {
            event.sessionId = sessionId
        }

        // Example: with sequence 7, a session pair and an unnumbered event get 8, 9 and 10, and 10
        // is persisted because it exceeds 7.
        val sequenceNumberBeforeSessionEvents = sequenceNumber
        if (sessionEvents != null) {
            for (item in sessionEvents) {
                if (item.sequence == null) {
                    sequenceNumber += 1
                    item.sequence = sequenceNumber
                }
            }
        }

        if (!replaced && event.sequence == null) {
            sequenceNumber += 1
            event.sequence = sequenceNumber
        }

        if (sequenceNumber > sequenceNumberBeforeSessionEvents) {
            (owner().storage as PreferenceStore).putValue(1, sequenceNumber.toString())
        }

        if (sessionEvents != null) {
            for (item in sessionEvents) {
                super.onEvent(item)
            }
        }

        if (!replaced) {
            super.onEvent(event)
        }
    }

    suspend fun refreshSession(timestamp: Long): List<SessionEvent>? {
        // Example: with timeout 30000 and last activity 1000, an event at 20000 keeps the session;
        // one at 40000 starts a new one.
        if (sessionId >= 0 && timestamp - lastActivity < (owner().config as SessionConfig).sessionTimeout) {
            updateLastActivity(timestamp)
            return null
        }
        return collectSessionEvents(timestamp)
    }

    suspend fun collectSessionEvents(timestamp: Long): List<SessionEvent> {
        val list = ArrayList<SessionEvent>()
        val config = owner().config as SessionConfig
        val sessionsEnabled = config.trackSessions
        if (sessionsEnabled && sessionId >= 0) {
            val end = SessionEvent()
            end.setName("session_end")
            // A lastActivity of 0 or less leaves the end event's timestamp null.
            end.timestamp = if (lastActivity > 0) lastActivity else null
            end.sessionId = sessionId
            list.add(end)
        }
        // The new session's id is the timestamp that opened it. It changes even when trackSessions
        // is off, and the returned list is then empty.
        sessionId = timestamp
        (owner().storage as PreferenceStore).putValue(2, sessionId.toString())
        updateLastActivity(timestamp)
        if (sessionsEnabled) {
            val start = SessionEvent()
            start.setName("session_start")
            start.timestamp = timestamp
            start.sessionId = sessionId
            list.add(start)
        }
        return list
    }

    suspend fun updateLastActivity(timestamp: Long) {
        // Without a session there is nothing to extend, so activity is neither recorded nor
        // persisted.
        if (sessionId < 0) return
        lastActivity = timestamp
        (owner().storage as PreferenceStore).putValue(3, lastActivity.toString())
    }
}
