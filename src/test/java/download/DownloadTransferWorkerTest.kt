package download

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import analytics.AnalyticsManager
import analytics2.EventSchema
import app.download.TransferDownloader
import app.tracing.DatadogSpanTracker
import app.transfer.download.TransferDownloadedAnalyticsUseCase
import app.transfer2.LoggingInterceptor
import app.work.DependencyWorkerFactory
import backend.BackendStandIn
import com.dorterel.downloadsdk.work.DownloadTransferWorker
import com.dorterel.transfer.core.api.requests.metadata.LinkTransferMetadataBody
import com.dorterel.transfer.core.api.responses.TransferDownload
import com.dorterel.transfer.core.models.FileItem
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.utils.ContextHolder
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import com.squareup.moshi.Moshi
import ek.EventSender
import hk.DorteRelV4Api
import hk.DownloadFileApi
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import network.BaseUrls
import notification.ForegroundNotificationManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import state.DownloadInProgress
import state.DownloadRequestFailed
import state.DownloadState
import state.SuccessState
import stubs.analytics.AnalyticsServiceStandIn
import stubs.analytics.SnowplowTrackerStandIn

/**
 * DownloadTransferWorker, made by the app's worker factory from a Koin definition, downloads a
 * transfer of the backend stand-in through TransferDownloader on a client built like the
 * downloadOkHttp definition (with the progress interceptor).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTransferWorkerTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start().useForApp()
    private val user = backend.addUser("token-1", "ann@example.test")
    private val holder = DownloadTransferDataHolder()
    private val states = mutableListOf<DownloadState>()
    private val done = object : SuccessState {}
    private val schemaEvents = SnowplowTrackerStandIn()
    private val amplitude = AnalyticsServiceStandIn()

    private val downloadRetrofit = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(LoggingInterceptor()).build())
        .baseUrl(BaseUrls.api)
        .build()
    private val defaultRetrofit = Retrofit.Builder()
        .baseUrl(BaseUrls.api)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
    private val repository = TransferDownloader(
        defaultRetrofit.create(DorteRelV4Api::class.java),
        downloadRetrofit.create(DownloadFileApi::class.java),
        ContextHolder(application),
    )
    private val workerModule = module {
        factory<ListenableWorker>(named(DownloadTransferWorker::class.java.name)) { params ->
            DownloadTransferWorker(
                holder,
                repository,
                TransferFileUtils(application, TransferDateFormatter(application)),
                TransferDownloadedAnalyticsUseCase(
                    schemaEvents,
                    object : EventSchema { override var params: Map<String, Any> = emptyMap() },
                    EventSender(),
                    AnalyticsManager(listOf(amplitude)),
                ),
                ForegroundNotificationManager(application, application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager),
                DatadogSpanTracker(),
                AnalyticsManager(listOf(amplitude)),
                application,
                params.get(),
            )
        }
    }

    init {
        loadKoinModules(workerModule)
    }

    @After
    fun tearDown() {
        unloadKoinModules(workerModule)
        backend.close()
    }

    private fun runWorker(transfer: Transfer, files: List<TransferFileUIModel>, link: String, file: File): ListenableWorker.Result {
        holder.transfer = transfer
        holder.files = files
        holder.downloadUrl = link
        holder.downloadFile = file
        holder.completedState = done
        holder.downloadState = object : MutableLiveData<DownloadState>() {
            override fun postValue(value: DownloadState) {
                states += value
                super.postValue(value)
            }
        }
        holder.shouldUnzip = true
        holder.shouldZip = true
        holder.isPartialDownload = false
        holder.showProgressNotification = true
        val worker = TestListenableWorkerBuilder<DownloadTransferWorker>(application)
            .setWorkerFactory(DependencyWorkerFactory())
            .build()
        return runBlocking { worker.doWork() }
    }

    @Test
    fun downloadsAndUnzipsATransferOfSeveralFiles() {
        val stored = backend.addTransfer(
            user, "Holiday",
            mapOf("a.txt" to "first".toByteArray(), "b.txt" to "second file".toByteArray(), "c.txt" to ByteArray(70_000) { 7 }),
        )
        val items = stored.files.map { FileItem(it.id, it.name, it.size, 0, 0, "") }
        val transfer = Transfer(
            stored.id, "", items, stored.expiresAt, "", "downloadable", items.sumOf { it.size }, "",
            "Holiday", "", "transfer.zip", false, false,
        )
        val files = items.map { TransferFileUIModel(it, true) }
        val link = runBlocking {
            repository.startTransferDownload(TransferDetails(stored.id, LinkTransferMetadataBody(stored.securityHash)), files, null)
        }.directLink
        val folder = File(application.filesDir, "transfer_${stored.id}").apply { mkdirs() }

        val result = runWorker(transfer, files, link, File(folder, "transfer.zip"))

        assertEquals(ListenableWorker.Result.success(), result)
        assertArrayEquals("first".toByteArray(), File(folder, "a.txt").readBytes())
        assertArrayEquals("second file".toByteArray(), File(folder, "b.txt").readBytes())
        assertEquals(70_000L, File(folder, "c.txt").length())
        assertFalse(File(folder, "transfer.zip").exists())
        val progress = states.filterIsInstance<DownloadInProgress>().map { it.progress }
        assertTrue(progress.isNotEmpty())
        assertEquals(100, progress.last())
        assertEquals(done, states.last())
        assertEquals("Transfer Downloaded", amplitude.events.single().eventName)
        assertEquals(stored.id, schemaEvents.events.single()["transfer_id"])
    }

    @Test
    fun aLinkTheServerDoesNotKnowEndsInTheDownloadError() {
        val item = FileItem("f1", "a.txt", 5, 0, 0, "")
        val transfer = Transfer("t1", "", listOf(item), "", "", "downloadable", 5, "", "", "", "a.txt", false, false)
        val file = File(application.filesDir, "a.txt")

        val result = runWorker(transfer, listOf(TransferFileUIModel(item, true)), backend.baseUrl + "files/unknown", file)

        assertEquals(ListenableWorker.Result.failure(), result)
        assertEquals(DownloadRequestFailed, states.last())
    }

    @Test
    fun unzipRefusesAnEntryOutsideTheTransferFolder() {
        val folder = File(application.filesDir, "transfer_zip").apply { mkdirs() }
        val zip = File(folder, "transfer.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("../evil.txt")); it.write(1); it.closeEntry() }

        assertThrows(IOException::class.java) { TransferFileUtils(application, TransferDateFormatter(application)).unzip(zip) }
        assertFalse(File(application.filesDir, "evil.txt").exists())
    }
}
