/*
 * Checks the defaults SectionResolver gives: the home revamp section's flag reads "disabled", and
 * the Snowplow trackers section resolves to the old tracker variant.
 */
package ul

import bm.ReportSection
import bm.TrackerVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import qr.SubscriptionResult

class SectionResolverTest {

    @Test
    fun homeRevampDefaultsToDisabled() {
        assertEquals("disabled", SectionResolver.getSection(ReportSection.HOME_REVAMP).flag)
    }

    @Test
    fun snowplowTrackersDefaultsToTheOldTracker() {
        assertEquals(SubscriptionResult.of(TrackerVariant.OLD), SectionResolver.resolve(ReportSection.SNOWPLOW_TRACKERS))
    }
}
