/*
 * Builds the first send screen in Compose. Its two buttons start activity result launchers, and
 * each result goes into the activity-scoped UploadViewModel, which the later screens of the flow
 * read as well. The list and the next button read uploadViewModel.files while composing, and next
 * is enabled only once at least one file is there. Both launchers are registered as fields because
 * registerForActivityResult has to be called before the fragment is started.
 */
package com.dorterel.transfer.send.ui.contentselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import account.UploadViewModel
import app.ui.theme.AppTheme
import com.dorterel.transfer.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Content selection (destination sendContentSelection), where sending starts: files added with the system's
 * document picker or a photo taken with the camera join the activity's [UploadViewModel]; next opens create transfer.
 */
class SendContentSelectionFragment : Fragment() {
    /**
     * The view model is scoped to the activity, so the create-transfer and upload-progress screens
     * get this same instance.
     */
    val uploadViewModel: UploadViewModel by activityViewModel()

    // A cancelled picker answers with no files.
    private val pickFiles = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        uploadViewModel.uploadPhotos(uris, {}, {})
    }

    // The photo is the latest temporary photo file; sendFile adds it only when the camera took it.
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        uploadViewModel.provider.selectedUri?.let { uploadViewModel.sendFile(taken, it, {}, {}) }
    }

    // Opened from the overview, the selection starts empty: the files of an earlier transfer are not sent again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, such as a rotation, savedInstanceState is non-null, so the files
        // already picked are kept.
        if (savedInstanceState == null) uploadViewModel.resetState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(Modifier.fillMaxSize().padding(16.dp)) {
                        Text(stringResource(R.string.send_select_title), style = MaterialTheme.typography.h5)
                        Row(Modifier.padding(vertical = 8.dp)) {
                            Button(onClick = { pickFiles.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.send_select_add_files)) }
                            // The URI is created at each tap, just before launch, and the
                            // TakePicture contract has the camera write the photo to it.
                            Button(onClick = { takePhoto.launch(uploadViewModel.createTempPhotoUri()) }, Modifier.padding(start = 8.dp)) {
                                Text(stringResource(R.string.send_select_take_photo))
                            }
                        }
                        // weight(1f) gives the list the space left over by the other children,
                        // which keeps the next button at the bottom.
                        LazyColumn(Modifier.weight(1f)) {
                            // Rows are keyed by the file item's id so they keep their state when
                            // the list changes. Two files with the same id would make LazyColumn
                            // throw.
                            items(uploadViewModel.files, key = { it.fileItem.id }) { file ->
                                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                                    Text(file.fileItem.name, style = MaterialTheme.typography.subtitle1)
                                    // context here is the ComposeView's own, taken from the apply
                                    // receiver.
                                    Text(file.fileItem.readableSize(context), color = AppTheme.colors.secondaryText, style = MaterialTheme.typography.body2)
                                }
                            }
                        }
                        // Next stays disabled while no file is picked, so create transfer is never
                        // opened from here with an empty selection.
                        Button(
                            onClick = { findNavController().navigate(SendContentSelectionFragmentDirections.openCreateTransferScreen()) },
                            enabled = uploadViewModel.files.isNotEmpty(),
                        ) {
                            Text(stringResource(R.string.send_select_next))
                        }
                    }
                }
            }
        }
    }
}
