package events

import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper.DownloadType
import com.dorterel.downloadsdk.analytics.amplitude.TransferDownloadedEventMapper.TransferType

/** The values of the "Transfer Downloaded" event's properties, from the worker's codes. */
object DownloadEventValues {
    /** 1 = some of the files, 2 = all of them. */
    fun downloadSource(code: Int): String =
        if (code == 2) DownloadType.FULL.value else DownloadType.PARTIAL.value

    /** 1 = a link transfer, 2 = an e-mail transfer. */
    fun unzipped(code: Int): String =
        if (code == 1) TransferType.LINK.value else TransferType.EMAIL.value
}
