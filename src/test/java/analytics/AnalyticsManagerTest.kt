/*
 * Checks that AnalyticsManager passes one mapped event to every tracker in its list. Two
 * AnalyticsServiceStandIn instances each must end up holding exactly that one event, built by
 * TransferDownloadedEventMapper.toEvent.
 */
package analytics

import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEvent
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper.DownloadType
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper.TransferType
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.analytics.AnalyticsServiceStandIn

class AnalyticsManagerTest {

    @Test
    fun mappedEventIsRecordedByEveryTracker() {
        val snowplow = AnalyticsServiceStandIn()
        val amplitude = AnalyticsServiceStandIn()

        AnalyticsManager(listOf(snowplow, amplitude)).track(TransferDownloadedEventMapper.toEvent(DownloadType.FULL, TransferType.LINK, 3))

        // The mapper must turn FULL into "Full" and LINK into "Link", and pass the count 3 through
        // unchanged.
        val expected = TransferDownloadedEvent("Full", "Link", 3)
        assertEquals(listOf(expected), snowplow.events)
        assertEquals(listOf(expected), amplitude.events)
    }
}
