/*
 * Runs the download path end to end with Robolectric. A transfer stored on BackendStandIn gets a
 * direct link from TransferDownloader and is enqueued by DownloadEnqueuer. WorkManager's test
 * driver runs the worker once runWorker marks its constraints met. Values posted to the LiveData
 * handed to the enqueuer are recorded in order, and the two trackers keep their events for the
 * checks. The last test calls TransferFileUtils.unzip directly on a crafted archive.
 */
package download

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import analytics.AnalyticsTracker
import ck.Tracker
import org.robolectric.RuntimeEnvironment
import app.download.TransferDownloader
import backend.BackendStandIn
import com.dorterel.transfer.core.api.requests.metadata.LinkTransferMetadataBody
import com.dorterel.transfer.core.models.FileItem
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.DownloadInProgress
import state.DownloadRequestFailed
import state.DownloadState
import state.SuccessState
import stubs.analytics.AnalyticsServiceStandIn
import stubs.analytics.SnowplowTrackerStandIn
import testing.testWorkManager

/**
 * A transfer of the backend stand-in, enqueued through DownloadEnqueuer, is downloaded by the
 * DownloadTransferWorker that the app's Koin worker module registers, run by WorkManager's test
 * driver with the app's worker factory (the Snowplow tracker is a stand-in that keeps its events).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTransferWorkerTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start().useForApp()
    private val user = backend.addUser("token-1", "ann@example.test")
    /**
     * Every posted download state, in posting order; the checks read mostly its last entry.
     */
    private val states = mutableListOf<DownloadState>()
    /**
     * A fresh object with identity equality, so the final assertEquals shows this exact instance
     * was posted.
     */
    private val done = object : SuccessState {}
    private val schemaEvents = SnowplowTrackerStandIn()
    private val koin = GlobalContext.get()
    /**
     * The cast fails if Koin holds another kind of tracker under amplitude_tracker.
     */
    private val amplitude = koin.get<AnalyticsTracker>(named("amplitude_tracker")) as AnalyticsServiceStandIn
    /**
     * Loaded in init, so Koin's definition for the snowplowTracker name yields schemaEvents, whose
     * events the first test reads.
     */
    private val trackerModule = module { single<Tracker>(named("snowplowTracker")) { schemaEvents } }

    init {
        loadKoinModules(trackerModule)
        // Installs the test WorkManager for each test instance, so work from earlier tests is not
        // found by tag.
        testWorkManager()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    private fun runWorker(transfer: Transfer, files: List<TransferFileUIModel>, link: String, file: File): WorkInfo.State {
        // Only postValue is recorded; a value set through setValue would not reach states.
        val downloadState = object : MutableLiveData<DownloadState>() {
            override fun postValue(value: DownloadState) {
                states += value
                super.postValue(value)
            }
        }
        // result.get() blocks until the request is stored, so the tag lookup below finds it.
        DownloadEnqueuer(koin.get(), koin.get()).enqueue(transfer, link, file, downloadState, done, files, true, true, false, true).result.get()
        val work = WorkManager.getInstance(application)
        val id = work.getWorkInfosByTag("download_transfer_worker").get().single().id
        // The work only starts once the test driver reports its constraints met.
        WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(id)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 s; past the deadline the unfinished state is returned and
        // the test's state check fails.
        while (!work.getWorkInfoById(id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Runs tasks posted to the main looper before the caller reads states and tracker events.
        shadowOf(Looper.getMainLooper()).idle()
        return work.getWorkInfoById(id).get()!!.state
    }

    @Test
    fun downloadsAndUnzipsATransferOfSeveralFiles() {
        // c.txt holds 70,000 bytes, far larger than the two short text files.
        val stored = backend.addTransfer(
            user, "Holiday",
            mapOf("a.txt" to "first".toByteArray(), "b.txt" to "second file".toByteArray(), "c.txt" to ByteArray(70_000) { 7 }),
        )
        val items = stored.files.map { FileItem(it.id, it.name, it.size, 0, 0, "") }
        // Total size is the sum of the file sizes: 5 + 11 + 70,000 = 70,016 bytes.
        val transfer = Transfer(
            stored.id, "", items, stored.expiresAt, "", "downloadable", items.sumOf { it.size }, "",
            "Holiday", "", "transfer.zip", false, false,
        )
        val files = items.map { TransferFileUIModel(it, true) }
        val link = runBlocking {
            // The stored security hash asks the backend for the direct link that the worker then
            // downloads.
            TransferDownloader(koin.get(), koin.get(), koin.get()).startTransferDownload(TransferDetails(stored.id, LinkTransferMetadataBody(stored.securityHash)), files, null)
        }.directLink
        // The folder is created first, since the worker writes transfer.zip into it and unpacks
        // there.
        val folder = File(application.filesDir, "transfer_${stored.id}").apply { mkdirs() }

        val result = runWorker(transfer, files, link, File(folder, "transfer.zip"))

        assertEquals(WorkInfo.State.SUCCEEDED, result)
        assertArrayEquals("first".toByteArray(), File(folder, "a.txt").readBytes())
        assertArrayEquals("second file".toByteArray(), File(folder, "b.txt").readBytes())
        assertEquals(70_000L, File(folder, "c.txt").length())
        // After unpacking, only the files remain; the archive itself is deleted.
        assertFalse(File(folder, "transfer.zip").exists())
        val progress = states.filterIsInstance<DownloadInProgress>().map { it.progress }
        assertTrue(progress.isNotEmpty())
        // Progress is posted at least once, and the last value reported is 100.
        assertEquals(100, progress.last())
        assertEquals(done, states.last())
        assertEquals("Transfer Downloaded", amplitude.events.single().eventName)
        assertEquals(stored.id, schemaEvents.events.single()["transfer_id"])
    }

    @Test
    fun aLinkTheServerDoesNotKnowEndsInTheDownloadError() {
        val item = FileItem("f1", "a.txt", 5, 0, 0, "")
        // Transfer t1 is not on the backend; only its file list and name matter to the worker.
        val transfer = Transfer("t1", "", listOf(item), "", "", "downloadable", 5, "", "", "", "a.txt", false, false)
        val file = File(application.filesDir, "a.txt")

        // The backend does not know this link, so the download request fails.
        val result = runWorker(transfer, listOf(TransferFileUIModel(item, true)), backend.baseUrl + "files/unknown", file)

        assertEquals(WorkInfo.State.FAILED, result)
        assertEquals(DownloadRequestFailed, states.last())
    }

    @Test
    fun unzipRefusesAnEntryOutsideTheTransferFolder() {
        val folder = File(application.filesDir, "transfer_zip").apply { mkdirs() }
        val zip = File(folder, "transfer.zip")
        // The single entry's name climbs out of the folder with "..", so it would land in filesDir
        // itself.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("../evil.txt")); it.write(1); it.closeEntry() }

        assertThrows(IOException::class.java) { TransferFileUtils(application, TransferDateFormatter(application)).unzip(zip) }
        // unzip must throw IOException, and no file may be written outside the transfer folder.
        assertFalse(File(application.filesDir, "evil.txt").exists())
    }
}
