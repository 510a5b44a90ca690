@file:JvmName("MeasurePolicies")

package app.callbacks

/** The "download_type" value of the download event, from TransferDownloadedAnalyticsUseCase's code. */
fun downloadTypeName(downloadType: Int): String = when (downloadType) {
    1 -> "all_files"
    2 -> "single_file"
    3 -> "single_file_partial"
    else -> "multiple_files"
}
