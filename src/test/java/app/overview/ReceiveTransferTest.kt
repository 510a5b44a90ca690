package app.overview

import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendStandIn
import com.dorterel.transfer.R
import com.dorterel.transfer.contentdetails.ui.ContentDetailFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.idle
import testing.screenTexts
import testing.shown
import testing.startSignedIn
import testing.tap
import testing.waitUntil
import testing.testWorkManager
import testing.forgetFileProviderFolders

/**
 * Receiving a transfer: Ann, signed in, taps a transfer of the overview; the content detail screen
 * opens by the transfer's link and downloads it with the DownloadTransferWorker that the app's
 * worker factory builds (WorkManager's test driver runs it).
 */
abstract class ReceiveTransferTestBase {
    protected val application: Application = RuntimeEnvironment.getApplication()
    protected val backend = BackendStandIn().start().useForApp()
    /**
     * Created at construction; subclasses add Ann's transfers before opening them.
     */
    protected val ann = backend.addUser("token-ann", "ann@example.test")

    init {
        testWorkManager()
    }

    // FileProvider keeps each authority's folders for the whole process, and every test has a data
    // folder of its own: they are forgotten before and after these tests.
    @Before
    @After
    fun forgetFolders() = forgetFileProviderFolders()

    @After
    fun tearDown() = backend.close()

    /** Opens the overview and, once [name] is listed and [beforeTap] has run, taps its row. */
    protected fun openTransfer(name: String, beforeTap: () -> Unit = {}): ContentDetailFragment {
        val activity = startSignedIn(ann)
        // The list loads asynchronously, so the test waits for the row's name to appear.
        waitUntil { name in screenTexts(shown(activity)!!.requireView()) }
        // Running between listing and tapping lets a test change the backend after the row is
        // shown but before the download.
        beforeTap()
        tap(shown(activity)!!.requireView(), name)
        // The cast fails the test if the tap did not open the content detail screen.
        return shown(activity) as ContentDetailFragment
    }

    /**
     * A getter, so each read blocks on a fresh query for the work tagged download_transfer_worker.
     */
    protected val downloads get() = WorkManager.getInstance(application).getWorkInfosByTag("download_transfer_worker").get()

    /**
     * Walks the view tree depth first and collects the text of every TextView; other leaf views
     * add nothing.
     */
    protected fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * The toolbar menu holds the save and share items the tests check and trigger.
     */
    protected fun menu(screen: ContentDetailFragment) = screen.requireView().findViewById<Toolbar>(R.id.toolbar_item).menu
}

@RunWith(RobolectricTestRunner::class)
class ReceiveTransferTest : ReceiveTransferTestBase() {
    @Test
    fun aTappedTransferIsDownloadedUnzippedAndPreviewedThenOneFileIsSavedAndOneShared() {
        // Builds a real two-entry zip in memory; it is stored as a single file and must come back
        // byte for byte.
        val photos = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip -> listOf("one.txt", "two.txt").forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.toByteArray()); zip.closeEntry() } }
        }.toByteArray()
        val stored = backend.addTransfer(ann, "Holiday", mapOf("beach.jpg" to byteArrayOf(1, 2, 3), "notes.txt" to "see you".toByteArray(), "photos.zip" to photos))

        val screen = openTransfer("Holiday")
        // Saving is disabled until the download has finished.
        assertFalse(menu(screen).findItem(R.id.menu_item_save_to_device).isEnabled)
        waitUntil { downloads.isNotEmpty() }
        // The test driver holds the work until its constraints are marked met; single() also
        // requires exactly one queued download.
        WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(downloads.single().id)
        waitUntil { downloads.single().state.isFinished && menu(screen).findItem(R.id.menu_item_save_to_device).isEnabled }

        // Files land in filesDir under transfer_ followed by the transfer's id.
        val folder = File(application.filesDir, "transfer_${stored.id}")
        assertArrayEquals(byteArrayOf(1, 2, 3), File(folder, "beach.jpg").readBytes())
        assertArrayEquals("see you".toByteArray(), File(folder, "notes.txt").readBytes())
        assertArrayEquals(photos, File(folder, "photos.zip").readBytes())
        // Exactly three names means the zip was not unpacked into the folder.
        assertEquals(listOf("beach.jpg", "notes.txt", "photos.zip"), folder.list()!!.sorted())
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.viewFragmentPager)
        assertTrue(texts(pager).toString(), "beach.jpg" in texts(pager))

        // The first page's file is saved to Downloads/FileDrop/Holiday
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(application.contentResolver)
        // The MediaStore row with id 1 writes into written, and the next insert is given id 1, so
        // the saved bytes end up in written.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1), written)
        resolver.setNextDatabaseIdForInserts(1)
        menu(screen).performIdentifierAction(R.id.menu_item_save_to_device, 0)
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Saved to Downloads/FileDrop", ShadowToast.getTextOfLatestToast())
        val inserted = resolver.insertStatements.single().contentValues
        assertEquals("beach.jpg", inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The toast names only Downloads/FileDrop, while the row's relative path adds the
        // transfer's name.
        assertEquals("Download/FileDrop/Holiday", inserted.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertArrayEquals(byteArrayOf(1, 2, 3), written.toByteArray())

        // The second page's file is shared through the chooser
        pager.setCurrentItem(1, false)
        // Lets the pager settle on the second page before share acts on the current page.
        idle()
        menu(screen).performIdentifierAction(R.id.menu_item_share_content, 0)
        // The share starts a chooser whose wrapped EXTRA_INTENT carries the file's Uri in
        // EXTRA_STREAM.
        val chooser = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Reading the Uri back through the resolver shows it points to the second file, notes.txt.
        assertEquals("see you", application.contentResolver.openInputStream(shared)!!.reader().readText())
    }
}

@RunWith(RobolectricTestRunner::class)
class ReceiveTransferErrorTest : ReceiveTransferTestBase() {
    @Test
    fun aLinkTheServerDoesNotKnowEndsInTheDownloadError() {
        val stored = backend.addTransfer(ann, "Holiday", mapOf("notes.txt" to "see you".toByteArray()))

        // Removed after the row is listed and before the tap, so the list still shows the transfer
        // but the server no longer knows its link.
        val screen = openTransfer("Holiday") { backend.transfers.remove(stored.id) }
        waitUntil { "The download failed." in texts(screen.requireView().rootView) }

        assertTrue(texts(screen.requireView().rootView).containsAll(listOf("The download failed.", "Retry")))
        // A failed link lookup queues no download work.
        assertTrue(downloads.isEmpty())
        assertFalse(menu(screen).findItem(R.id.menu_item_save_to_device).isEnabled)
    }
}
