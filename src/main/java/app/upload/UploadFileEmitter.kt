/*
 * Emits one given file for upload, unchanged, into the flow collector passed to it.
 */
package app.upload

import com.dorterel.stormsdk.models.FileForUpload
import kotlinx.coroutines.flow.FlowCollector

class UploadFileEmitter(private val upload: FileForUpload) {
    suspend operator fun invoke(collector: FlowCollector<FileForUpload>) {
        collector.emit(upload)
    }
}
