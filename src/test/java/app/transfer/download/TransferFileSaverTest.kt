/*
 * Saves one file through TransferFileSaver while Robolectric's content resolver shadow records
 * every insert and update and hands out a registered stream for a chosen row uri. The success case
 * reads back the inserted display name and relative path, the bytes written and the update that
 * clears IS_PENDING; the second case passes a name that climbs out of FileDrop and expects a
 * SaveError with no insert.
 */
package app.transfer.download

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import com.dorterel.transfer.core.utils.DependencyHolder
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import media.MediaContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import states.SaveError
import states.SaveSuccess

/** A downloaded file of a transfer is saved to Downloads/FileDrop through MediaStore (Android 10 and later). */
@RunWith(RobolectricTestRunner::class)
class TransferFileSaverTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val fileUtils = TransferFileUtils(application, TransferDateFormatter(application))
    private val saver = TransferFileSaver(MediaContext(application, fileUtils), fileUtils, DependencyHolder())
    private val resolver = shadowOf(application.contentResolver)
    /**
     * Each test gets a new instance, so the file holds "first" again at the start of every test.
     */
    private val file = File(application.filesDir, "a.txt").apply { writeText("first") }

    @Test
    fun aFileIsSavedIntoTheTransferFolderOfFileDrop() {
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1), written)
        // Together with the stream registered for row 1, this makes the saver's insert return that
        // row's uri, so its output lands in written.
        resolver.setNextDatabaseIdForInserts(1)

        val result = runBlocking { saver.saveTransferFiles(0, "Holiday", FileSaveTask(listOf(file.path), saver, "Holiday", 0)) }

        assertEquals(SaveSuccess(0, "Holiday"), result)
        val inserted = resolver.insertStatements.single().contentValues
        assertEquals("a.txt", inserted.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Download/FileDrop/Holiday", inserted.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("first", written.toString())
        // A MediaStore item stays pending, and hidden from other apps, until IS_PENDING is set
        // back to 0.
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
    }

    @Test
    fun aTransferNameLeadingOutOfFileDropEndsInASaveError() {
        val result = runBlocking { saver.saveTransferFiles(0, "../..", FileSaveTask(listOf(file.path), saver, "../..", 0)) }

        assertEquals(SaveError(0), result)
        // The name is refused before any MediaStore row is created.
        assertTrue(resolver.insertStatements.isEmpty())
    }
}
