package analytics

import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper.DownloadType
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper.TransferType
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsManagerTest {

    @Test
    fun mappedEventReachesEveryTracker() {
        val recorded = mutableListOf<AnalyticsEvent>()
        val tracker = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) {
                recorded += event
            }

            override fun setAttributes(attribs: Map<String, Any?>) = Unit
        }

        AnalyticsManager(listOf(tracker, tracker)).track(TransferDownloadedEventMapper.toEvent(DownloadType.FULL, TransferType.LINK, 3))

        assertEquals(2, recorded.size)
        assertEquals("Transfer Downloaded", recorded[0].eventName)
    }
}
