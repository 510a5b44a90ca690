package uploaddata

import com.dorterel.stormsdk.api.response.FinaliseEntity
import com.dorterel.stormsdk.models.EmailTransferData
import com.dorterel.stormsdk.models.LinkTransferData
import com.dorterel.stormsdk.models.UploadData
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/** The one upload in progress, shared by the upload workers: what to send, then what the backend answered. */
class UploadDataHolder {
    var linkTransferData: LinkTransferData? = null
    var emailTransferData: EmailTransferData? = null
    var uploadData: UploadData? = null
    var transferStartTime: Date? = null
    /** Bytes uploaded so far. */
    val progress = MutableStateFlow(0L)
    var finalisedData: FinaliseEntity? = null
}
