package analytics2

import auth.AndroidContextProvider
import auth.ContextProvider
import auth.UserIdProvider
import auth.UserSessionDependencies
import android.content.pm.PackageManager
import android.os.Build
import bm.ReportSection
import bm.TrackerVariant
import ck.Tracker
import com.dorterel.transfer.core.utils.Marker
import e8.m_2
import ek.UserContextSchema
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext
import ph.AnalyticsEvent
import qr.SubscriptionResult
import ul.SectionResolver
import vh.r_2

internal class AnalyticsTracker(
    source: FetchSource,
    private val dataSource: UserSessionDependencies,
    private val contextProvider: ContextProvider,
    private val userIdProvider: UserIdProvider,
    private val dispatchers: Marker,
) : Tracker {

    lateinit var tracker: r_2

    init {
        val firstTime = AtomicBoolean(false)
        when (SectionResolver.resolve(ReportSection.SNOWPLOW_TRACKERS)) {
            // Old Snowplow setup, initialised from core
            SubscriptionResult.of(TrackerVariant.OLD) -> {
                if (firstTime.compareAndSet(false, true)) {
                    xt.c_2.a.a("Snowplow init tracker from core")
                    val isAutoTrackingEnabled = !source.featureFlags.isEnabled()
                    tracker = xh.a_2.a(
                        source.context,
                        yh.d_2(),
                        yh.g_2("transfer_app").apply {
                            C = false
                            E = true
                            G = true
                            K = true
                            J = isAutoTrackingEnabled
                            I = true
                            F = true
                            M = true
                            L = true
                        },
                        yh.f_2(hi.c_2(TimeUnit.SECONDS), hi.c_2(TimeUnit.SECONDS)),
                    ).apply {
                        // Default user agent on the subject
                        val subject = j()
                        val subjectUpdate = (subject.A as vh.k_2).n
                        subjectUpdate.B = "Camel"
                        subjectUpdate.E = true
                        subject.j().a["ua"] = "Camel"
                        // Lazily created controller that receives the request callback
                        val serviceProvider = A as vh.k_2
                        val emitterController = serviceProvider.h ?: m_2(serviceProvider).also {
                            serviceProvider.h = it
                        }
                        val callback = TrackerHolder(source)
                        (emitterController.A as vh.k_2).a().i.t = callback
                    }
                }
            }
        }
    }

    override suspend fun handleEvent(event: AnalyticsEvent) {
        if (!::tracker.isInitialized) return
        when (val currentEvent = event) {
            is StructuredEvent -> withContext(dispatchers.io) {
                applyUserAgent(tracker)
                attachTransferTag(tracker)
                val schema = ci.g_2(currentEvent.category.value, currentEvent.action.value).apply {
                    d = currentEvent.label
                    e = currentEvent.property
                }
                tracker.l(schema)
            }
            is CustomContextEvent -> trackCustomContext(currentEvent.schema)
            is ScreenViewEvent -> {
                val screenName = currentEvent.screenClass?.substringAfterLast(".")
                val schema = ci.e_2(currentEvent.name).apply {
                    f = screenName
                    h = null
                    i = null
                }
                tracker.l(schema)
            }
        }
    }

    suspend fun trackCustomContext(analyticsSchema: AnalyticsSchema) {
        applyUserAgent(tracker)
        attachTransferTag(tracker)
        if (analyticsSchema !is UserContextSchema) {
            val schema = ci.f_2(analyticsSchema.toEventData())
            tracker.l(schema)
        } else {
            xt.c_2.a.c("Invalid custom context schema instance, it should not be UserContextSchema.\nanalyticsSchema is ${analyticsSchema::class.simpleName}")
        }
    }

    suspend fun attachTransferTag(r: r_2) {
        synchronized(this) {
            if (r.i().l().contains("TAG_TRANSFER_ANDROID")) {
                try {
                    r.i().m()
                } catch (e: IndexOutOfBoundsException) {
                    xt.c_2.a.d(e)
                }
            }
        }
        r.i().i("TAG_TRANSFER_ANDROID", dataSource.getCurrentUser().value)
    }

    fun applyUserAgent(r: r_2) {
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
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            //nothing to do
        }
        platform.append("$versionCode/")

        var versionName = ""
        try {
            versionName = contextProvider.context.packageManager.getPackageInfo(
                contextProvider.context.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            //nothing to do
        }
        platform.append("Android $versionName;")
        platform.append("${Build.MANUFACTURER};")
        platform.append("${Build.MODEL}")
        val userAgent = platform.toString()
        val subject = r.j()
        val subjectUpdate = (subject.A as vh.k_2).n
        subjectUpdate.B = userAgent
        subjectUpdate.E = true
        subject.j().a["ua"] = userAgent

        val uid = userIdProvider.get()
        if (uid.isNotEmpty()) {
            val uidSubject = r.j()
            val uidUpdate = (uidSubject.A as vh.k_2).n
            uidUpdate.A = uid
            uidUpdate.D = true
            uidSubject.j().a["uid"] = uid
        }
    }
}
