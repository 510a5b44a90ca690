/*
 * Sets up an analytics tracker and sends app events to it. Construction builds the tracker only
 * when the section resolver reports the OLD tracker variant; otherwise `tracker` stays
 * uninitialised and `handleEvent` drops every event. Before each structured or custom-context
 * event, the tracker's user agent and user id are rewritten, and the transfer tag is replaced with
 * the current user. `handleEvent` picks the tracking path by event type: structured events,
 * self-describing custom contexts, or screen views.
 */
package analytics2

import auth.AndroidContextProvider
import auth.Auth0IdTokenReader
import auth.ThemeProvider
import auth.UserSessionDependencies
import android.content.pm.PackageManager
import android.os.Build
import bm.ReportSection
import bm.TrackerVariant
import app.tracking.NetworkConfiguration
import app.tracking.ScreenView
import app.tracking.SelfDescribing
import app.tracking.SessionConfiguration
import app.tracking.Structured
import app.tracking.TimeMeasure
import app.tracking.TrackerConfiguration
import app.tracking.defaults.TrackerDefaults
import ck.Tracker
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.Marker
import config.FeatureFlags
import ek.UserContextSchema
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext
import ph.AnalyticsEvent
import qr.SubscriptionResult
import ul.SectionResolver
import xt.Logger2

internal class AnalyticsTracker(
    source: FetchSource,
    private val dataSource: UserSessionDependencies,
    private val contextProvider: ThemeProvider,
    private val userIdProvider: Auth0IdTokenReader,
    private val dispatchers: Marker,
) : Tracker {

    /**
     * Assigned only in the OLD-variant branch of `init`, so reading it elsewhere without the
     * `isInitialized` check can throw.
     */
    lateinit var tracker: app.tracking.Tracker

    init {
        val firstTime = AtomicBoolean(false)
        // Only the OLD variant is handled; any other result leaves the tracker unset.
        when (SectionResolver.resolve(ReportSection.SNOWPLOW_TRACKERS)) {
            // Old Snowplow setup, initialised from core
            SubscriptionResult.of(TrackerVariant.OLD) -> {
                if (firstTime.compareAndSet(false, true)) {
                    Logger2.log("Snowplow init tracker from core")
                    // Screen-view autotracking is the inverse of the feature flag: enabled flag
                    // means screen views are tracked only manually through `ScreenViewEvent`.
                    val isAutoTrackingEnabled = !(source.featureFlags as FeatureFlags).isEnabled()
                    tracker = TrackerDefaults.createTracker(
                        source.context,
                        NetworkConfiguration(),
                        TrackerConfiguration("transfer_app").apply {
                            base64encoding = false
                            sessionContext = true
                            platformContext = true
                            applicationContext = true
                            screenViewAutotracking = isAutoTrackingEnabled
                            lifecycleAutotracking = true
                            screenContext = true
                            installAutotracking = true
                            exceptionAutotracking = true
                        },
                        SessionConfiguration(TimeMeasure(TimeUnit.SECONDS), TimeMeasure(TimeUnit.SECONDS)),
                    ).apply {
                        // Default user agent on the subject
                        subject.useragent = "Camel"
                        // The emitter receives the request callback
                        val callback = TrackerHolder(source)
                        // The `TrackerHolder` built from the same source is registered as the
                        // emitter's request callback.
                        emitter.requestCallback = callback
                    }
                }
            }
        }
    }

    override suspend fun handleEvent(event: AnalyticsEvent) {
        // Without this guard, events arriving when no tracker was built would throw on the
        // `lateinit` access.
        if (!::tracker.isInitialized) return
        when (val currentEvent = event) {
            is analytics2.AnalyticsEvent -> withContext((dispatchers as DependencyHolder).instance) {
                applyUserAgent(tracker)
                attachTransferTag(tracker)
                val schema = Structured(currentEvent.category.toString(), currentEvent.action.toString()).apply {
                    // Null label or value stays null rather than becoming the text "null".
                    label = currentEvent.label?.toString()
                    property = currentEvent.value?.toString()
                }
                tracker.track(schema)
            }
            is CustomContextEvent -> trackCustomContext(currentEvent.schema)
            is ScreenViewEvent -> {
                // Keeps only the simple class name, e.g. "com.app.ui.HomeActivity" becomes
                // "HomeActivity"; a null class leaves the type null.
                val screenName = currentEvent.screenClass?.substringAfterLast(".")
                val schema = ScreenView(currentEvent.name).apply {
                    type = screenName
                    previousName = null
                    previousType = null
                }
                tracker.track(schema)
            }
        }
    }

    suspend fun trackCustomContext(analyticsSchema: EventSchema) {
        applyUserAgent(tracker)
        attachTransferTag(tracker)
        // `UserContextSchema` instances are rejected and only logged, so nothing is tracked for
        // them.
        if (analyticsSchema !is UserContextSchema) {
            val schema = SelfDescribing(analyticsSchema.params)
            tracker.track(schema)
        } else {
            Logger2.log("Invalid custom context schema instance, it should not be UserContextSchema.\nanalyticsSchema is ${analyticsSchema::class.simpleName}")
        }
    }

    suspend fun attachTransferTag(tracker: app.tracking.Tracker) {
        // The user is read before the lock because this suspending call cannot run inside
        // `synchronized`.
        val currentUser = dataSource.getCurrentUser().value
        synchronized(this) {
            // Removing any existing tag first makes the add below a replacement, so repeated
            // events keep one transfer tag. An `IndexOutOfBoundsException` from removal is logged,
            // and the add still runs.
            if (tracker.globalContexts.tags.contains("TAG_TRANSFER_ANDROID")) {
                try {
                    tracker.globalContexts.remove("TAG_TRANSFER_ANDROID")
                } catch (e: IndexOutOfBoundsException) {
                    Logger2.error(e, e.toString())
                }
            }
            tracker.globalContexts.add("TAG_TRANSFER_ANDROID", currentUser)
        }
    }

    /**
     * Builds a user agent of the form "Camel/release/<versionCode>/Android
     * <versionName>;<manufacturer>;<model>", e.g. "Camel/release/42/Android 1.2.0;Google;Pixel 7".
     * It overwrites the plain "Camel" set in `init`.
     */
    fun applyUserAgent(tracker: app.tracking.Tracker) {
        val contextProvider = contextProvider as AndroidContextProvider

        val platform = StringBuilder()

        platform.append("Camel/")

        platform.append("release/")

        var versionCode = 0L
        try {
            val packageInfo = contextProvider.context.packageManager.getPackageInfo(
                contextProvider.context.packageName,
                0
            )
            // API 28+ exposes the full 64-bit `longVersionCode`; older releases only have the int
            // `versionCode`.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            //nothing to do
        }
        // If the package lookup failed, the code stays 0.
        platform.append("$versionCode/")

        var versionName = ""
        try {
            versionName = contextProvider.context.packageManager.getPackageInfo(
                contextProvider.context.packageName,
                0
            ).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            //nothing to do
        }
        platform.append("Android $versionName;")
        platform.append("${Build.MANUFACTURER};")
        platform.append("${Build.MODEL}")
        val userAgent = platform.toString()
        tracker.subject.useragent = userAgent

        val uid = userIdProvider.getUserId()
        // An empty id clears the subject's user id instead of sending an empty string.
        if (uid.isNotEmpty()) {
            tracker.subject.userId = uid
        } else {
            tracker.subject.userId = null
        }
    }
}
