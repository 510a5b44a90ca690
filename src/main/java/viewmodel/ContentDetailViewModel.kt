package viewmodel

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.NoConnectionException
import app.repository.TransfersRepository
import app.transfer.download.DownloadCoordinator
import app.transfer.download.FileSaveTask
import app.transfer.download.TransferFileSaver
import com.dorterel.transfer.core.api.requests.metadata.EmailTransferMetadataBody
import com.dorterel.transfer.core.api.requests.metadata.LinkTransferMetadataBody
import com.dorterel.transfer.core.models.FileItem
import com.dorterel.transfer.core.models.Transfer
import com.dorterel.transfer.core.models.TransferDetails
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import com.dorterel.transfer.core.utils.TransferFileUtils
import com.dorterel.transfer.core.utils.intent.ShareIntentBroadcastReceiver
import config.ContentDetailConfig
import content.DownloadContent
import downloader.FileDownloader
import errors.ApiException
import errors.NetworkException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.ContentListener
import pager.ContentTab
import state.DownloadCancelled
import state.DownloadInProgress
import state.DownloadState
import states.FetchSource
import states.FileReady
import states.LinkSource
import store.ContentTabStore

/**
 * The content detail screen's state: [receive] makes a transfer's files the screen's pages and
 * downloads them through the transfer's link (DownloadCoordinator), a tapped transfer's or a deep
 * link's; the shown screen (ContentDetailConfig.view) gets the progress, the downloaded files and
 * the errors. Save and share act on a downloaded file.
 */
class ContentDetailViewModel(
    private val downloadCoordinator: DownloadCoordinator,
    private val fileDownloader: FileDownloader,
    private val fileUtils: TransferFileUtils,
    private val fileSaver: TransferFileSaver,
    private val transfersRepository: TransfersRepository,
) : ViewModel(), ContentListener {
    /** Save and share are enabled once the files are downloaded. */
    val menuEnabled = MutableStateFlow(false)

    private val fetchState = MutableLiveData<FetchSource>()
    private var transfer: Transfer? = null
    private var transferDetails: TransferDetails? = null
    private var contents: List<DownloadContent> = emptyList()

    private val fetchObserver = Observer<FetchSource> { state ->
        when (state) {
            is FileReady -> contents.firstOrNull()?.let { ContentDetailConfig.view?.onItemStarted(it) }
            // Every file is on the device already
            LinkSource -> downloaded()
            else -> showError()
        }
    }

    private val downloadObserver = Observer<DownloadState> { state ->
        when (state) {
            is DownloadInProgress -> ContentDetailConfig.view?.updateDownloadProgress(state.progress)
            FileDownloader.Downloaded -> downloaded()
            DownloadCancelled -> contents.firstOrNull()?.let { ContentDetailConfig.view?.onItemCancelled(it) }
            else -> showError()
        }
    }

    init {
        fetchState.observeForever(fetchObserver)
        fileDownloader.downloadState.observeForever(downloadObserver)
    }

    override fun onCleared() {
        fetchState.removeObserver(fetchObserver)
        fileDownloader.downloadState.removeObserver(downloadObserver)
        if (ContentDetailConfig.contentListener === this) ContentDetailConfig.contentListener = null
    }

    /** Opens [overview]'s files as the screen's pages and downloads them. */
    fun receive(overview: TransferOverview) {
        val items = overview.files.map { FileItem(it.id, it.name, it.size, 0, 0, "") }
        transfer = Transfer(
            overview.id, overview.from.orEmpty(), items, overview.expiresAt.orEmpty(), overview.uploadedAt, overview.state,
            overview.size, overview.message.orEmpty(), overview.displayName, overview.shortenedUrl,
            overview.recommendedFileName, overview.isPasswordProtected, overview.paid == true,
        )
        transferDetails = transferDetails(overview.buildTransferUrl())
        val folder = fileUtils.transferFolder(overview.id)
        contents = items.map { DownloadContent(it, TransferFileUtils.resolveFile(folder.path, it.name)) }
        ContentTabStore.tabs = contents.map { ContentTab(it, it.fileItem.readableName()) }
        ContentDetailConfig.contentKey = contents.firstOrNull()?.key.orEmpty()
        ContentDetailConfig.contentListener = this
        menuEnabled.value = false
        download()
    }

    /** Opens the transfer of [link] (a deep link's) from the signed-in user's transfers, unless it is open already. */
    fun receive(link: String) {
        val id = transferDetails(link).transferId
        if (transfer?.id == id) return
        // The screen opens with no pages until the transfer is found, not with the last one's
        ContentTabStore.tabs = emptyList()
        viewModelScope.launch {
            // A list not fetched (no connection, an error answer) or without the transfer leaves the screen empty
            val overview = try {
                transfersRepository.fetchTransfers().firstOrNull { it.id == id }
            } catch (e: ApiException) {
                null
            } catch (e: NetworkException) {
                null
            }
            overview?.let {
                receive(it)
                ContentDetailConfig.view?.onOpened()
            }
        }
    }

    override fun retry(item: DownloadContent) = download()

    private fun download() {
        val transfer = transfer ?: return
        val details = transferDetails ?: return
        val items = ArrayList(contents.map { TransferFileUIModel(it.fileItem, true) })
        viewModelScope.launch {
            try {
                downloadCoordinator.startDownload(
                    transfer, details, items, fileUtils.transferFolder(transfer.id), transfer.recommendedFileName,
                    false, fetchState, LinkSource, null,
                )
            } catch (e: NoConnectionException) {
                showError()
            }
        }
    }

    private fun downloaded() {
        contents.forEach {
            it.isDownloaded = true
            ContentDetailConfig.view?.onItemUpdated(it)
        }
        menuEnabled.value = true
    }

    private fun showError() {
        contents.firstOrNull()?.let { ContentDetailConfig.view?.showErrorSnackbar(it) }
    }

    /** Saves [content]'s file to Downloads/FileDrop/{transfer name} (MediaStore: [saveType] 0): SaveSuccess or SaveError. */
    suspend fun save(content: DownloadContent, saveType: Int): Any {
        val name = transfer?.displayName.orEmpty()
        return fileSaver.saveTransferFiles(saveType, name, FileSaveTask(listOf(content.file.path), fileSaver, name, saveType))
    }

    /** The chooser that shares [content]'s file; the chosen app is reported to ShareIntentBroadcastReceiver. */
    fun shareIntent(context: Context, content: DownloadContent): Intent {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", content.file)
        val send = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "application/octet-stream")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chosen = PendingIntent.getBroadcast(
            context, 0, Intent(context, ShareIntentBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        return Intent.createChooser(send, null, chosen.intentSender)
    }

    /** The transfer's id and security hash, and the recipient's id, from .../downloads/{id}[/{recipient id}]/{hash}. */
    private fun transferDetails(link: String): TransferDetails {
        val parts = link.substringAfter("/downloads/").split("/")
        val body = if (parts.size == 3) EmailTransferMetadataBody(parts[2], parts[1]) else LinkTransferMetadataBody(parts[1])
        return TransferDetails(parts[0], body)
    }
}
