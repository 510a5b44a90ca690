package app.overview

import java.text.SimpleDateFormat
import java.util.Date
import testing.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransfersOverviewTest : OverviewTestBase() {
    @Test
    fun overviewShowsTheSentAndTheReceivedTransfer() {
        backend.addTransfer(ann, "Holiday photos", mapOf("beach.jpg" to byteArrayOf(1)))
        backend.addTransfer(bob, "Signed contract", mapOf("contract.pdf" to byteArrayOf(2)), recipients = listOf(ann.email))
        loadKoinModules(definitions)
        val activity = startActivity()
        val fragment = TransfersOverviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The fetch answers on OkHttp's thread; the main looper then shows the list.
        var shown = screenTexts(fragment.requireView())
        for (attempt in 1..50) {
            if ("Signed contract" in shown && "Holiday photos" in shown) break
            idle()
            shown = screenTexts(fragment.requireView())
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Holiday photos", "Signed contract")))
        // Each row's date is the server's date as TransferDateFormatter shows it (Dec 18), not as it came
        assertTrue(shown.toString(), "${SimpleDateFormat("MMM dd").format(Date())} · Image" in shown)
    }
}
