/*
 * Builds a DownloadCoordinator from parts taken out of the app's Koin graph, calls startDownload
 * for a one-file, 7-byte transfer with LinkSource, and then reads the states the coordinator
 * handed to a LiveData and the test WorkManager's queue. One case reports too little space and the
 * other finds the file already on disk; in both, no work tagged download_transfer_worker may be
 * enqueued.
 */
package app.transfer.download

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.download.TransferDownloader
import com.dorterel.transfer.core.api.requests.metadata.LinkTransferMetadataBody
import com.dorterel.transfer.core.models.FileItem
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.utils.TransferFileUtils
import download.DownloadEnqueuer
import downloader.FileDownloader
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import states.FetchSource
import states.LinkSource
import states.NotEnoughSpace

/** The checks DownloadCoordinator makes before it asks for a transfer's download. */
@RunWith(RobolectricTestRunner::class)
class DownloadCoordinatorTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()
    private val fileUtils: TransferFileUtils = koin.get()
    private val coordinator = DownloadCoordinator(
        FileDownloader(DownloadEnqueuer(koin.get(), koin.get())),
        TransferDownloader(koin.get(), koin.get(), koin.get()),
        fileUtils,
    )
    private val item = FileItem("f1", "notes.txt", 7, 0, 0, "")
    private val transfer = Transfer("t1", "ann@example.test", listOf(item), "", "", "downloadable", 7, "", "Notes", "", "notes.txt", false, false)
    private val states = mutableListOf<FetchSource>()
    /**
     * observeForever needs no lifecycle owner, so every value the LiveData receives lands in
     * states, in order.
     */
    private val flow = MutableLiveData<FetchSource>().apply { observeForever { states += it } }

    init {
        // Runs in the constructor, before any test asks WorkManager for an instance, so
        // getInstance returns the test implementation.
        WorkManagerTestInitHelper.initializeTestWorkManager(application)
    }

    private fun start(destination: File) {
        // The link's transfer is unknown: the checks answer before any request is made
        runBlocking {
            coordinator.startDownload(
                transfer, TransferDetails("t1", LinkTransferMetadataBody("hash")), arrayListOf(TransferFileUIModel(item, true)),
                destination, transfer.recommendedFileName, false, flow, LinkSource, null,
            )
        }
        // Drains the main looper so values handed to the LiveData through it reach states before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tooLittleFreeSpaceStopsTheDownloadBeforeItIsAskedFor() {
        val full = object : File(fileUtils.transferFolder("t1").path) {
            // 200 MiB is 209,715,200 bytes, far above the 7-byte file, so NotEnoughSpace here
            // comes from a limit larger than the file's size.
            override fun getFreeSpace() = 200L * 1024 * 1024
        }

        start(full)

        assertEquals(listOf<FetchSource>(NotEnoughSpace), states)
        assertTrue(WorkManager.getInstance(application).getWorkInfosByTag("download_transfer_worker").get().isEmpty())
    }

    @Test
    fun filesAlreadyOnTheDeviceAreNotDownloadedAgain() {
        // "see you" is seven bytes, the size the FileItem declares.
        File(fileUtils.transferFolder("t1"), "notes.txt").writeText("see you")

        start(fileUtils.transferFolder("t1"))

        // The only state is the LinkSource passed in; no NotEnoughSpace or other state follows it.
        assertEquals(listOf<FetchSource>(LinkSource), states)
        assertTrue(WorkManager.getInstance(application).getWorkInfosByTag("download_transfer_worker").get().isEmpty())
    }
}
