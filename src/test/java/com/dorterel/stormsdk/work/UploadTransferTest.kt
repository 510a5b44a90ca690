/*
 * Runs the upload use case end to end against BackendStandIn. pick signs the user in, starts the
 * test WorkManager and serves each picked content uri from a file in cacheDir; sendLink or
 * sendEmail then returns the id of the finalising work, and awaitFinished polls that work until it
 * ends. Each test then compares what the backend stored: transfer state, file names and bytes,
 * recipients and uploaded blocks. pick must run before the use case is called, since it sets up
 * the WorkManager and credentials the workers use.
 */
package com.dorterel.stormsdk.work

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import auth.tokens.CredentialsPreferences
import auth.tokens.CredentialsRepository
import backend.BackendStandIn
import com.dorterel.stormsdk.models.EmailTransferData
import com.dorterel.stormsdk.models.LinkTransferData
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FilterInputStream
import java.util.UUID
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testing.PickedFiles
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uploaddata.UploadDataHolder
import testing.testWorkManager

/**
 * Sending two picked files by link: the use case enqueues the upload workers, which the app's
 * worker factory builds from WORKER_MODULE, and they upload to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UploadTransferTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start().useForApp()
    private val user = backend.addUser("token-ann", "ann@example.test")

    @After
    fun tearDown() = backend.close()

    private val koin by lazy { GlobalContext.get() }

    @Test
    fun linkTransferUploadsBothFilesBlockByBlock() {
        // One file over one chunk (15 MiB), one small one.
        val big = Random(7).nextBytes(15728640 + 1234)
        val small = "two lines\nof text\n".toByteArray()
        val files = pick("video.mp4" to big, "notes.txt" to small)

        val finalise = koin.get<UploadTransferUseCase>()
            .sendLink(LinkTransferData("ann@example.test", "Holiday", "For you", files, "one_week", null))

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(finalise))
        val transfer = backend.transfers.values.single()
        assertEquals("downloadable", transfer.state)
        // Names come back in the order given to pick.
        assertEquals(listOf("video.mp4", "notes.txt"), transfer.files.map { it.name })
        assertArrayEquals(big, transfer.files[0].content)
        assertArrayEquals(small, transfer.files[1].content)
        // Two blocks for the large file and one for the small one give three.
        assertEquals(3, backend.blocks.size)
        // The finalised transfer's id also lands in UploadDataHolder.
        assertEquals(transfer.id, koin.get<UploadDataHolder>().finalisedData?.id)
    }

    @Test
    fun emailTransferReachesBothRecipients() {
        val files = pick("notes.txt" to "hello".toByteArray())

        val finalise = koin.get<UploadTransferUseCase>().sendEmail(
            EmailTransferData("ann@example.test", "Notes", "Read me", listOf("bob@example.test", "cy@example.test"), files, "one_week", null)
        )

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(finalise))
        val transfer = backend.transfers.values.single()
        assertEquals(listOf("bob@example.test", "cy@example.test"), transfer.recipients)
        assertArrayEquals("hello".toByteArray(), transfer.files.single().content)
    }

    @Test
    fun invalidSenderAddressCreatesNoTransfer() {
        val files = pick("notes.txt" to "hello".toByteArray())

        val finalise = koin.get<UploadTransferUseCase>().sendEmail(
            EmailTransferData("ann at example", "Notes", "", listOf("bob@example.test"), files, "one_week", null)
        )

        // An address without @ must end the work FAILED before any transfer is created.
        assertEquals(WorkInfo.State.FAILED, awaitFinished(finalise))
        assertTrue(backend.transfers.isEmpty())
    }

    @Test
    fun batchTakenOnTheLastRetryFinishesTheUpload() {
        // The backend's batchTooEarly counter is set to 4; the finalise work must still succeed
        // and the transfer end up downloadable.
        backend.batchTooEarly = 4
        val files = pick("notes.txt" to "hello".toByteArray())

        val finalise = koin.get<UploadTransferUseCase>()
            .sendLink(LinkTransferData("ann@example.test", "Notes", "", files, "one_week", null))

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(finalise))
        assertEquals("downloadable", backend.transfers.values.single().state)
    }

    @Test
    fun fileServedInSmallPiecesUploadsWhole() {
        val content = Random(3).nextBytes(100_000)
        val files = pick("scan.pdf" to content)
        // As a provider serving a pipe: each read hands over at most 4 KiB and nothing is ever available.
        shadowOf(context.contentResolver).registerInputStreamSupplier(files.single()) {
            object : FilterInputStream(ByteArrayInputStream(content)) {
                /**
                 * 100,000 bytes in reads of at most 4,096 take 24 full reads and a last one of
                 * 1,696 bytes, so the upload must keep reading until end of stream.
                 */
                override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 4096))
                override fun available() = 0
            }
        }

        val finalise = koin.get<UploadTransferUseCase>()
            .sendLink(LinkTransferData("ann@example.test", "Scan", "", files, "one_week", null))

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(finalise))
        assertArrayEquals(content, backend.transfers.values.single().files.single().content)
    }

    /** Signs the user in, starts the test WorkManager with the app's worker factory and serves [files] as picked files. */
    private fun pick(vararg files: Pair<String, ByteArray>): List<Uri> {
        // Creates the provider under authority test.picked, the authority of the uris returned
        // below.
        Robolectric.buildContentProvider(PickedFiles::class.java).create("test.picked")
        testWorkManager()
        val credentials = koin.get<CredentialsRepository>() as CredentialsPreferences
        credentials.setAccessToken(user.accessToken)
        // Long.MAX_VALUE, stored under the expiry key, is the latest time that field can hold.
        credentials.prefs.edit().putLong("ENCRYPTED_PREF_ACCESS_TOKEN_EXPIRES_AT", Long.MAX_VALUE).apply()
        // Files are named after the picked name, so a name repeated in one call leaves both uris
        // reading the last bytes written.
        return files.map { (name, bytes) ->
            File(context.cacheDir, name).writeBytes(bytes)
            Uri.parse("content://test.picked/$name").also { uri ->
                // Robolectric opens a provider's file descriptors only with java.io opened to it: the streams are served directly.
                shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { File(context.cacheDir, name).inputStream() }
            }
        }
    }

    private fun awaitFinished(id: UUID): WorkInfo.State {
        val workManager = WorkManager.getInstance(context)
        // Gives the work up to a minute of wall time.
        val deadline = System.currentTimeMillis() + 60_000
        // getWorkInfoById gives null for an unknown id, which !! turns into an exception.
        var state = workManager.getWorkInfoById(id).get()!!.state
        // Each pass runs pending main-looper work and sleeps 50 ms so background workers can
        // progress; after the deadline the last state is returned even if unfinished, and the
        // caller's assert then fails on it.
        while (!state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            state = workManager.getWorkInfoById(id).get()!!.state
        }
        return state
    }
}
