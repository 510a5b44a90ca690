package helpers

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.dorterel.stormsdk.api.requests.FileBody
import com.dorterel.stormsdk.models.FileInfo

/** A worker's failure, with the message (if any) in its output data under "error". */
fun failure(message: String?): ListenableWorker.Result = ListenableWorker.Result.failure(workDataOf("error" to message))

fun FileInfo.toFileBody(): FileBody = FileBody(uniqueName ?: name, size)
