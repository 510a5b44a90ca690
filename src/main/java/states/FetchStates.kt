package states

/** What fetching a transfer's files to the device reports (DownloadCoordinator, FileDownloader). */
interface FetchSource

/** The files are fetched through the transfer's link; reported again when they are all on the device already. */
object LinkSource : FetchSource

/** The files will be written to [path]. */
data class FileReady(val path: String, val shouldOverwrite: Boolean, val error: Throwable?) : FetchSource

/** The device has too little free space for the files. */
object NotEnoughSpace : FetchSource

/** The transfer's link has expired. */
object LinkExpired : FetchSource

/** The download could not be started. */
object Failed : FetchSource
