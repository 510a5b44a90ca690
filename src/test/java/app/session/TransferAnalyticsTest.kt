/*
 * Builds TransferAnalytics with a recording tracker and a known schema object, sends one transfer
 * through trackTransfer with the default time zone moved to New York, and then reads the maps the
 * tracker captured. The zone is set before the call and restored in a finally block, so later
 * tests in the same JVM see the device zone even when the call throws.
 */
package app.session

import analytics2.CustomContextEvent
import com.dorterel.transfer.core.models.Expiration
import com.dorterel.transfer.core.models.FileItem
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import events.EventSchemaProvider
import events.SchemaOne
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.analytics.SnowplowTrackerStandIn

/** A sent transfer's two schema events reach the Snowplow tracker. */
@RunWith(RobolectricTestRunner::class)
class TransferAnalyticsTest {

    @Test
    fun sentTransferReachesTheTracker() = runBlocking {
        // A device outside UTC: server and analytics dates stay in UTC
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val app = RuntimeEnvironment.getApplication()
        val tracker = SnowplowTrackerStandIn()
        val transferSchema = SchemaOne()
        val analytics = TransferAnalytics(tracker, EventSchemaProvider(), transferSchema, TransferFileUtils(app, TransferDateFormatter(app)))
        // Sizes 10 and 5 add up to the 15 passed as the transfer's size, which the second event
        // must report as 15L.
        val files = listOf(FileItem("f1", "a.pdf", 10, 0, 0, ""), FileItem("f2", "b.png", 5, 0, 0, ""))
        val transfer = Transfer("t1", "ann@example.test", files, "2026-12-24T10:00:00Z", "", "", 15, "", "", "", "", false, false)

        try {
            // The sender also appears in the recipient list, which is the case includes_self_send
            // must report as true.
            analytics.trackTransfer(transfer, listOf("ann@example.test", "bob@example.test"), "ann@example.test", Expiration.ONE_WEEK)
        } finally {
            TimeZone.setDefault(deviceZone)
        }

        assertEquals(2, tracker.events.size)
        assertEquals(listOf("t1", "t1"), tracker.events.map { it["transfer_id"] })
        // New York is five hours behind UTC in December, so a local conversion would print 05:00
        // instead of 10:00; the unchanged string shows the date went through in UTC.
        assertEquals("2026-12-24T10:00:00Z", tracker.events[0]["expiry_date"])
        assertEquals(true, tracker.events[0]["includes_self_send"])
        // ONE_WEEK must come out as the string "7d" in the second event.
        assertEquals("7d", tracker.events[1]["expiration_duration"])
        assertEquals(15L, tracker.events[1]["files_total_size"])
        assertEquals(transferSchema, (tracker.tracked[1] as CustomContextEvent).schema)
    }
}
