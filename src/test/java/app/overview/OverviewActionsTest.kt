package app.overview

import backend.BackendStandIn
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.Expiration
import com.google.android.play.core.review.ReviewManager
import navigation.OpenTransferOverviewDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.review.ReviewServiceStandIn
import testing.shown
import testing.startSignedIn
import testing.waitUntil

/** What the overview does besides listing: delete and update a transfer, and its askForReview argument. */
@RunWith(RobolectricTestRunner::class)
class OverviewActionsTest {
    private val backend = BackendStandIn().start().useForApp()
    /**
     * Ann is added at construction; each test then adds its own transfers before the app starts.
     */
    private val ann = backend.addUser("token-ann", "ann@example.test")

    @After
    fun tearDown() = backend.close()

    /**
     * The cast fails the test if the signed-in app does not show the overview.
     */
    private fun overview() = shown(startSignedIn(ann)) as TransfersOverviewFragment

    @Test
    fun deletedTransferLeavesTheListAndTheBackend() {
        val kept = backend.addTransfer(ann, "Holiday photos", mapOf("beach.jpg" to byteArrayOf(1)))
        val deleted = backend.addTransfer(ann, "Old draft", mapOf("draft.txt" to byteArrayOf(2)))
        val overview = overview()
        // Waiting for both transfers first ensures the later drop to one is caused by the delete.
        waitUntil { overview.viewModel.transfers.value.size == 2 }

        overview.viewModel.delete(deleted.id)
        waitUntil { overview.viewModel.transfers.value.size == 1 }

        assertEquals(listOf("Holiday photos"), overview.viewModel.transfers.value.map { it.displayName })
        assertEquals(setOf(kept.id), backend.transfers.keys)
    }

    @Test
    fun updatedTransferGetsItsNewNameAndExpiry() {
        val transfer = backend.addTransfer(ann, "Holiday photos", mapOf("beach.jpg" to byteArrayOf(1)))
        val overview = overview()
        waitUntil { overview.viewModel.transfers.value.isNotEmpty() }
        // Keeps the creation-time expiry to compare against after the update.
        val weekExpiry = transfer.expiresAt

        overview.viewModel.update(transfer.id, Expiration.ONE_YEAR, "Summer 2026")
        waitUntil { overview.viewModel.transfers.value.single().displayName == "Summer 2026" }

        val shown = overview.viewModel.transfers.value.single()
        assertEquals("Summer 2026", shown.displayName)
        // Compares the expiry strings lexically, with both values in the failure message.
        assertTrue(shown.expiresAt + " after " + weekExpiry, shown.expiresAt!! > weekExpiry)
    }

    @Test
    fun askForReviewStartsTheInAppReview() {
        val activity = startSignedIn(ann)
        activity.navHostController!!.navigate(OpenTransferOverviewDirections(true, false))
        val review = GlobalContext.get().get<ReviewManager>() as ReviewServiceStandIn
        waitUntil { review.launches.get() > 0 }
        assertEquals(1, review.requests.get())
        assertEquals(1, review.launches.get())
        // After the review, navigation is still on the overview.
        assertEquals(R.id.transfersOverview, activity.navHostController!!.currentDestination!!.id)
    }
}
