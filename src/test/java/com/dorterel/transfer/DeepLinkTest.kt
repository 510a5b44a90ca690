/*
 * Sets up two transfers from bob to ann on BackendStandIn, signs ann in and starts MainActivity
 * with the second transfer's link in the deep_link extra. It waits for the content detail screen
 * and for a download work to be enqueued, then releases that work's constraints through the test
 * driver, waits for it to end and checks the page name and the bytes written under filesDir.
 */
package com.dorterel.transfer

import android.content.Intent
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendStandIn
import com.dorterel.transfer.contentdetails.ui.ContentDetailFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.shown
import testing.startSignedIn
import testing.waitUntil
import testing.testWorkManager

/** A received transfer's link, as a push notification hands it (the deep_link extra), opens on its content detail screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val application = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start().useForApp()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aReceivedTransfersLinkOpensItsContentDetailWhichDownloadsIt() {
        testWorkManager()
        val ann = backend.addUser("token-ann", "ann@example.test")
        val bob = backend.addUser("token-bob", "bob@example.test")
        // A second received transfer means opening the right one depends on the id in the link.
        backend.addTransfer(bob, "Holiday", mapOf("beach.jpg" to byteArrayOf(1)), recipients = listOf(ann.email))
        val contract = backend.addTransfer(bob, "Signed contract", mapOf("contract.pdf" to byteArrayOf(2, 3)), recipients = listOf(ann.email))
        startSignedIn(ann)

        val link = "https://sharing.example/downloads/${contract.id}/${contract.securityHash}"
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java).putExtra("deep_link", link)).setup().get()
        waitUntil { shown(activity) is ContentDetailFragment }

        val downloads = { WorkManager.getInstance(application).getWorkInfosByTag("download_transfer_worker").get() }
        waitUntil { downloads().isNotEmpty() }
        // The test WorkManager holds work with constraints until the driver marks them met, so the
        // download would not run without this call.
        WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(downloads().single().id)
        waitUntil { downloads().single().state.isFinished }
        val page = activity.findViewById<TextView>(R.id.contentPageName)
        assertEquals("contract.pdf", page?.text?.toString())
        // Files land in a transfer_ folder named with the transfer's id.
        assertArrayEquals(byteArrayOf(2, 3), File(application.filesDir, "transfer_${contract.id}/contract.pdf").readBytes())
    }
}
