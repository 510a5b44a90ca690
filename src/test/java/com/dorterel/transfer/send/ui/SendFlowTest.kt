/*
 * Drives the signed-in app through the send screens with Robolectric, against a BackendStandIn
 * server that each test instance starts and tearDown closes. Screens are read and tapped through
 * Compose semantics with screenTexts and tap. The test answers the document picker and the camera
 * by handing a result to the intent the activity last started for a result. The three tests cover
 * a cancelled and then successful pick through sending done and back to the overview, a camera
 * result only listed when confirmed, and a picked URI that cannot be read.
 */
package com.dorterel.transfer.send.ui

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import app.overview.TransfersOverviewFragment
import backend.BackendStandIn
import com.dorterel.transfer.MainActivity
import com.dorterel.transfer.send.ui.contentselection.SendContentSelectionFragment
import com.dorterel.transfer.send.ui.done.SendingDoneFragment
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.UploadState
import testing.PickedFiles
import testing.idle
import testing.screenTexts
import testing.shown
import testing.startSignedIn
import testing.tap
import testing.waitUntil
import testing.forgetFileProviderFolders
import testing.testWorkManager

/**
 * Sending from the start: on the overview Ann opens the content selection, picks two files with the document
 * picker, sends them by link, sees the link on sending done and returns to the overview, which lists the transfer.
 */
@RunWith(RobolectricTestRunner::class)
class SendFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and user, set up
     * through useForApp before the user is added.
     */
    private val backend = BackendStandIn().start().useForApp()
    /**
     * The user's access token is what startSignedIn hands to the sign-in.
     */
    private val ann = backend.addUser("token-ann", "ann@example.test")

    @After
    fun tearDown() = backend.close()

    @Test
    fun twoPickedFilesAreSentByLinkFromTheOverview() {
        // Set before the activity starts, so the app finds the test WorkManager with
        // DependencyWorkerFactory and a synchronous executor.
        testWorkManager()
        // The documents app that the picker shows, with its two files.
        Robolectric.buildContentProvider(PickedFiles::class.java).create("test.picked")
        // Each pair becomes a cache file of that many bytes and a content URI that the shadow
        // resolver opens as that file. PickedFiles finds the same file by the URI's last segment,
        // so the URI name and the file name must match.
        val picked = listOf("a.pdf" to 1200, "b.txt" to 34).map { (name, size) ->
            File(context.cacheDir, name).writeBytes(ByteArray(size) { it.toByte() })
            Uri.parse("content://test.picked/$name").also { uri ->
                shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { File(context.cacheDir, name).inputStream() }
            }
        }
        val activity = startSignedIn(ann)
        // openSelection taps "Send files" on the overview and returns the selection screen's view.
        val screen = openSelection(activity)

        // The picker, cancelled, adds nothing; then it answers with the two files.
        tap(screen, "Add files")
        // nextStartedActivityForResult hands over the picker intent that the tap started; a
        // cancelled result carries no data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(listOf("Choose what to send", "Add files", "Take a photo", "Next"), screenTexts(screen))
        tap(screen, "Add files")
        // Both URIs come as ClipData items, as a multiple-choice picker returns them; the intent's
        // data stays unset.
        val answer = Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
        // waitUntil repeats idle for up to 130 rounds and fails if b.txt never shows.
        waitUntil { "b.txt" in screenTexts(screen) }
        // Files keep the pick order; 1200 bytes show as 1.20 KB (1200 / 1000, two decimals) and 34
        // bytes as 34 B.
        assertEquals(listOf("Choose what to send", "Add files", "Take a photo", "a.pdf", "1.20 KB", "b.txt", "34 B", "Next"), screenTexts(screen))

        tap(screen, "Next")
        // The screen changed after Next, so its view is fetched again through shown.
        tap(shown(activity)!!.requireView(), "Send")
        waitUntil { shown(activity) is SendingDoneFragment }
        // single() fails if the send left no transfer, or more than one, on the backend.
        val transfer = backend.transfers.values.single()
        assertEquals(listOf("a.pdf" to 1200L, "b.txt" to 34L), transfer.files.map { it.name to it.size })
        assertEquals("downloadable", transfer.state)
        val done = screenTexts(shown(activity)!!.requireView())
        // The link is the backend's base URL, then t/, then the transfer id; the message argument
        // prints every text on failure.
        assertTrue(done.toString(), "${backend.baseUrl}t/${transfer.id}" in done)
        // The expiry shows as TransferDateFormatter shows a date (Dec 25), not as the server wrote it
        val expires = "Expires " + SimpleDateFormat("MMM dd").format(Date.from(Instant.parse(transfer.expiresAt)))
        // Only the start of a line is compared, since text may follow the date.
        assertTrue(done.toString(), done.any { it.startsWith(expires) })

        tap(shown(activity)!!.requireView(), "Done")
        // The safe cast yields null while another screen shows, which keeps the condition false.
        waitUntil { (shown(activity) as? TransfersOverviewFragment)?.view?.let { "a.pdf" in screenTexts(it) } == true }
        // The finished send flow is gone: Back on the overview leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // isFinishing shows that no send screen was left under the overview.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhotoIsListedOnceTheCameraHasTakenIt() {
        // FileProvider keeps its folders for the process; this test's cache folder is its own.
        forgetFileProviderFolders()
        val activity = startSignedIn(ann)
        val screen = openSelection(activity)
        // The camera, cancelled, keeps its photo; the second one it takes is listed.
        val photos = listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK).map { result ->
            tap(screen, "Take a photo")
            // Each tap of "Take a photo" starts a camera intent whose EXTRA_OUTPUT URI names the
            // photo file.
            val camera = shadowOf(activity).nextStartedActivityForResult.intent
            val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
            // The test writes the photo into the cache folder as a camera would; 2048 bytes show
            // as 2.05 KB.
            File(context.cacheDir, photo).writeBytes(ByteArray(2048))
            shadowOf(activity).receiveResult(camera, result, null)
            photo
        }
        // photos holds the cancelled photo's name first and the confirmed one's second; only the
        // second may be listed.
        waitUntil { photos[1] in screenTexts(screen) }
        assertEquals(listOf("Choose what to send", "Add files", "Take a photo", photos[1], "2.05 KB", "Next"), screenTexts(screen))
    }

    @Test
    fun aPickedFileThatCannotBeReadIsNotListed() {
        Robolectric.buildContentProvider(PickedFiles::class.java).create("test.picked")
        val activity = startSignedIn(ann)
        val screen = openSelection(activity)

        tap(screen, "Add files")
        // No cache file has this name, so PickedFiles.query throws SecurityException for it.
        val answer = Intent().setData(Uri.parse("content://test.picked/gone.pdf"))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
        idle()
        // The failure shows in the fragment's uploadViewModel state, while the list keeps only its
        // fixed texts.
        assertEquals(UploadState.Failed, (shown(activity) as SendContentSelectionFragment).uploadViewModel.state.value)
        assertEquals(listOf("Choose what to send", "Add files", "Take a photo", "Next"), screenTexts(screen))
    }

    private fun openSelection(activity: MainActivity): View {
        tap(shown(activity)!!.requireView(), "Send files")
        return (shown(activity) as SendContentSelectionFragment).requireView()
    }
}
