/*
 * Shows upload progress from UploadDataHolder's progress flow and follows the upload's unique work
 * in WorkManager to leave the screen when the upload ends. The percentage is recomputed at each
 * emission against the total size of the view model's sendInfos. The observer marks a failure when
 * any step has failed or been cancelled. It navigates only when every step of the chain has
 * succeeded and the holder has the finalised data.
 */
package com.dorterel.transfer.send.ui.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import account.UploadViewModel
import app.ui.theme.AppTheme
import com.dorterel.stormsdk.models.UploadState
import com.dorterel.stormsdk.work.UploadTransferUseCase
import com.dorterel.transfer.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import uploaddata.UploadDataHolder

/**
 * Upload progress (destination uploadProgress): the share of the picked files' bytes uploaded so far; when the
 * upload's work has succeeded it opens sending done with the finalised transfer's link, recipients and expiry.
 */
class UploadingTransferFragment : Fragment() {
    val uploadViewModel: UploadViewModel by activityViewModel()
    val uploadDataHolder: UploadDataHolder by inject()
    /**
     * The fragment holds this Compose state so the observer can set it and the content recomposes.
     * It is not saved, so after recreation it starts as false until work info is delivered again.
     */
    private val failed = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val sent by uploadDataHolder.progress.collectAsState()
                    val total = uploadViewModel.sendInfos.sumOf { it.filesSize }
                    // For example, 512 of 2048 bytes gives 25. coerceIn keeps the result within
                    // 0..100 if progress runs past the total, and an empty total shows 0 instead
                    // of dividing by zero.
                    val percent = if (total > 0) (sent * 100 / total).coerceIn(0, 100) else 0
                    Column(Modifier.fillMaxSize().padding(16.dp)) {
                        Text(stringResource(R.string.send_uploading_title), style = MaterialTheme.typography.h5)
                        Text(stringResource(R.string.send_uploading_progress, percent.toInt()))
                        if (failed.value) Text(stringResource(R.string.send_uploading_failed), color = AppTheme.colors.secondaryText)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WorkManager.getInstance(requireContext()).getWorkInfosForUniqueWorkLiveData(UploadTransferUseCase.UPLOAD_WORK_NAME)
            .observe(viewLifecycleOwner) { infos ->
                if (infos.any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }) {
                    failed.value = true
                    return@observe
                }
                val finalised = uploadDataHolder.finalisedData
                // An empty list means nothing has been enqueued under this name. finalisedData
                // must also be set, so navigation waits for the data the done screen shows.
                if (infos.isEmpty() || infos.any { it.state != WorkInfo.State.SUCCEEDED } || finalised == null) return@observe
                // A link send leaves emailTransferData null after the use case's reset, so
                // recipients is then an empty string.
                val recipients = uploadDataHolder.emailTransferData?.recipients.orEmpty().joinToString(", ")
                // The arguments go in the order expiry, recipients, link, state. Null fields
                // become empty strings, which the done screen hides.
                findNavController().navigate(
                    UploadingTransferFragmentDirections.openSendingDone(
                        finalised.expiresAt.orEmpty(), recipients, finalised.shortenedUrl.orEmpty(), UploadState.DONE
                    )
                )
            }
    }
}
