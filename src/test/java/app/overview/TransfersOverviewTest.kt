package app.overview

import backend.BackendStandIn
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.screenTexts
import testing.shown
import testing.startSignedIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class TransfersOverviewTest {
    private val backend = BackendStandIn().start().useForApp()

    @After
    fun tearDown() = backend.close()

    @Test
    fun overviewShowsTheSentAndTheReceivedTransfer() {
        val ann = backend.addUser("token-ann", "ann@example.test")
        val bob = backend.addUser("token-bob", "bob@example.test")
        backend.addTransfer(ann, "Holiday photos", mapOf("beach.jpg" to byteArrayOf(1)))
        backend.addTransfer(bob, "Signed contract", mapOf("contract.pdf" to byteArrayOf(2)), recipients = listOf(ann.email))
        val activity = startSignedIn(ann)

        // The fetch answers on OkHttp's thread; the main looper then shows the list.
        val texts = { screenTexts(shown(activity)!!.requireView()) }
        waitUntil { texts().containsAll(listOf("Holiday photos", "Signed contract")) }
        // Each row's date is the server's date as TransferDateFormatter shows it (Dec 18), not as it came
        assertTrue(texts().toString(), "${SimpleDateFormat("MMM dd").format(Date())} · Image" in texts())
    }
}
