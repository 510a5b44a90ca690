/*
 * Implements AnalyticsTracker by sending Snowplow events through a tracker built once in the
 * constructor. The tracker is built only when SectionResolver resolves SNOWPLOW_TRACKERS to the
 * NEW tracker variant. It is then registered with a user-context supplier, which calls
 * loadUserContext through userContextEntities. track casts each event to SnowplowEvent and
 * launches its send on the injected scope, but only once the tracker exists. Otherwise events are
 * dropped.
 */
package app.analytics2

import analytics.AnalyticsTracker
import analytics.eventData
import android.content.Context
import com.dorterel.transfer.datatracking.analytics.snowplow.models.SelfDescribingEvent
import com.dorterel.transfer.datatracking.analytics.snowplow.models.UserContext
import events.AnalyticsEvent
import bm.ReportSection
import bm.TrackerVariant
import qr.SubscriptionResult
import ul.SectionResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger2
import snowplow.SnowplowEvent
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SnowplowAnalytics(
    context: Context,
    val appConfig: AnalyticsConfig,
    @JvmField internal val scope: CoroutineScope,
) : AnalyticsTracker {

    lateinit var tracker: vh.r_2

    init {
        val initRequestSent = AtomicBoolean(false)
        // When this check fails, tracker stays uninitialized for the instance's lifetime, and
        // track then ignores every event.
        if (SectionResolver.resolve(ReportSection.SNOWPLOW_TRACKERS) == SubscriptionResult.of(TrackerVariant.NEW) &&
            initRequestSent.compareAndSet(false, true)
        ) {
            Logger2.d("Snowplow init tracker from new API")
            // The lateinit tracker must be assigned here before the following line reads it.
            tracker = init(
                application = context.applicationContext,
                appConfig = appConfig,
            )
            // Attaches the user context entity to every tracked event
            val userContext = di.b_2 { runBlocking(block = userContextEntities()) }
            tracker.i().i("TAG_TRANSFER_ANDROID", userContext)
        }
    }

    override fun track(event: AnalyticsEvent) {
        // The cast runs before the initialization check, so a non-Snowplow event throws
        // ClassCastException even when tracking is off.
        val snowplowEvent = event as SnowplowEvent
        if (::tracker.isInitialized) {
            // The send runs asynchronously on scope, so track returns before the event is sent.
            scope.launch { snowplowEvent.send(this@SnowplowAnalytics) }
        }
    }

    /**
     * Attributes are accepted and ignored.
     */
    override fun setAttributes(attribs: Map<String, Any?>) = Unit

    /**
     * Suspends until appConfig.userData emits, then wraps the UserContext's schema and data from
     * that first value.
     */
    internal suspend fun loadUserContext(): fi.b_2 {
        val userData = appConfig.userData.first()
        val event: SelfDescribingEvent = UserContext(userData.userType, userData.subscription)
        return fi.b_2(event.customSchema, eventData(event))
    }

    private fun init(
        application: Context,
        appConfig: AnalyticsConfig,
    ): vh.r_2 {
        val networkConfig = yh.d_2()
        val emitterConfig = yh.b_2()
        emitterConfig.F = s5.d_2()
        val trackerConfig = yh.g_2("YOUR_APP_ID")
        trackerConfig.C = false
        trackerConfig.E = true
        trackerConfig.G = true
        trackerConfig.K = true
        // Only this flag follows the build's debug status; the others are fixed.
        trackerConfig.J = appConfig.buildInfo.isDebug
        trackerConfig.I = true
        trackerConfig.F = true
        trackerConfig.M = true
        trackerConfig.L = true
        val sessionConfig = yh.f_2(hi.c_2(TimeUnit.SECONDS), hi.c_2(TimeUnit.SECONDS))
        val globalConfig = yh.c_2()
        return xh.a_2.a(
            application,
            networkConfig,
            trackerConfig,
            sessionConfig,
            emitterConfig,
            globalConfig,
        )
    }
}
