package account

import android.net.Uri
import android.os.Looper
import app.di2.ServiceDefinition
import com.dorterel.transfer.core.utils.AppContextProvider
import com.dorterel.transfer.core.utils.Marker
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import testing.PickedFiles
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.UploadOutcome

/** Picking two files: UploadViewModel, bound as the app's Koin holders build it, reads their names and sizes. */
@RunWith(RobolectricTestRunner::class)
class UploadViewModelTest {
    private val uploadModule = module {
        single<Marker> { ServiceDefinition(4)(this, it) as Marker }
        single { TransferDateFormatter(androidApplication()) }
        // As ServiceDefinition2's kinds 8, 11 and 13 build them (that holder is not in the build yet).
        factory { TransferFileUtils(androidApplication(), get()) }
        single { AppContextProvider(get(), get()) }
        factory { UploadViewModel(get(), get()) }
    }

    @After
    fun unload() = unloadKoinModules(uploadModule)

    @Test
    fun twoPickedFilesGiveTheirNamesAndSizes() {
        Robolectric.buildContentProvider(PickedFiles::class.java).create("test.picked")
        val cache = org.robolectric.RuntimeEnvironment.getApplication().cacheDir
        java.io.File(cache, "a.pdf").writeBytes(ByteArray(1200))
        java.io.File(cache, "b.txt").writeBytes(ByteArray(34))
        loadKoinModules(uploadModule)
        val viewModel = GlobalContext.get().get<UploadViewModel>()
        var succeeded = false
        val job = viewModel.uploadPhotos(
            listOf(Uri.parse("content://test.picked/a.pdf"), Uri.parse("content://test.picked/b.txt")),
            { succeeded = true }, {})
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("a.pdf" to 1200L, "b.txt" to 34L), viewModel.files.map { it.fileItem.name to it.fileItem.size })
        assertEquals(listOf("a.pdf" to 1200L, "b.txt" to 34L), viewModel.sendInfos.map { it.uploadedText to it.filesSize })
        assertEquals(viewModel.files.map { it.fileItem.id }, viewModel.sendInfos.map { it.id })
        assertEquals(UploadOutcome.Succeeded, viewModel.state.value)
        assertEquals(true, succeeded)
    }
}
