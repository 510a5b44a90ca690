// Stand-in for the Snowplow tracker controller (AppModules(8)) and the Snowplow SDK types that
// analytics2.AnalyticsTracker drives; the Snowplow SDK is not served and the service is not rebuilt.
// The default manager hands out one cached controller; it keeps the events it is given, with the
// subject and global contexts as they were when each was tracked. Nothing is sent.
package app.tracking

import java.util.concurrent.TimeUnit

class TrackerManager {
    var tracker: Tracker? = null
}

class Tracker(val manager: TrackerManager) {
    val subject = Subject()
    val globalContexts = GlobalContexts()
    val emitter = Emitter()
    val events = mutableListOf<TrackedEvent>()

    fun track(event: Event) {
        events += TrackedEvent(event, subject.useragent, subject.userId, globalContexts.contexts.toMap())
    }
}

class TrackedEvent(val event: Event, val useragent: String?, val userId: String?, val contexts: Map<String, Any?>)

class Subject {
    var useragent: String? = null
    var userId: String? = null
}

class GlobalContexts {
    val contexts = linkedMapOf<String, Any?>()
    val tags: Set<String> get() = contexts.keys

    fun add(tag: String, context: Any?) {
        contexts[tag] = context
    }

    fun remove(tag: String) {
        contexts.remove(tag)
    }
}

class Emitter {
    var requestCallback: Any? = null
}

class NetworkConfiguration

class TrackerConfiguration(val appId: String) {
    var base64encoding = true
    var sessionContext = false
    var platformContext = false
    var applicationContext = false
    var screenViewAutotracking = false
    var lifecycleAutotracking = false
    var screenContext = false
    var installAutotracking = false
    var exceptionAutotracking = false
}

class TimeMeasure(val unit: TimeUnit)

class SessionConfiguration(val foregroundTimeout: TimeMeasure, val backgroundTimeout: TimeMeasure)

abstract class Event

class Structured(val category: String, val action: String) : Event() {
    var label: String? = null
    var property: String? = null
}

class ScreenView(val name: String) : Event() {
    var type: String? = null
    var previousName: String? = null
    var previousType: String? = null
}

class SelfDescribing(val data: Map<String, Any>) : Event()
