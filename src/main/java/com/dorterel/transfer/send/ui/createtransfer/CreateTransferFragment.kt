/*
 * Collects the send options in Compose state and, on send, hands a link or e-mail transfer to
 * UploadTransferUseCase before moving to the upload progress screen. The form fields live in
 * rememberSaveable state and survive recreation. The files come from the activity-scoped
 * UploadViewModel that content selection filled. send builds the transfer data from the view
 * model's sendInfos, starts the upload work and navigates at once, without waiting for any worker.
 * The progress screen then follows the work by its unique name.
 */
package com.dorterel.transfer.send.ui.createtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import account.UploadViewModel
import app.ui.theme.AppTheme
import com.dorterel.stormsdk.models.EmailTransferData
import com.dorterel.stormsdk.models.LinkTransferData
import com.dorterel.stormsdk.work.UploadTransferUseCase
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.Expiration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Create transfer (destination chooseReceivers): a link, or an e-mail to recipients with the sender and a message;
 * send uploads the files picked with [UploadViewModel] and opens the upload's progress.
 */
class CreateTransferFragment : Fragment() {
    /**
     * This is the same activity-scoped instance that content selection filled.
     */
    val uploadViewModel: UploadViewModel by activityViewModel()
    /**
     * UploadTransferUseCase is a Koin factory, so each fragment gets its own instance. Its upload
     * still replaces any earlier one, because the unique work name is shared.
     */
    val uploadTransferUseCase: UploadTransferUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // false means a link transfer, which is the default choice.
                    var byEmail by rememberSaveable { mutableStateOf(false) }
                    var recipients by rememberSaveable { mutableStateOf("") }
                    var sender by rememberSaveable { mutableStateOf("") }
                    var message by rememberSaveable { mutableStateOf("") }
                    Column(Modifier.fillMaxSize().padding(16.dp)) {
                        Text(stringResource(R.string.send_create_title), style = MaterialTheme.typography.h5)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = !byEmail, onClick = { byEmail = false })
                            Text(stringResource(R.string.send_create_link))
                            RadioButton(selected = byEmail, onClick = { byEmail = true })
                            Text(stringResource(R.string.send_create_email))
                        }
                        // These fields are hidden for a link, but their saved text is kept. The
                        // sender text is still passed to LinkTransferData by send.
                        if (byEmail) {
                            OutlinedTextField(recipients, { recipients = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.send_create_recipients)) })
                            OutlinedTextField(sender, { sender = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.send_create_sender)) })
                        }
                        OutlinedTextField(message, { message = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.send_create_message)) })
                        Button(onClick = { send(byEmail, recipients, sender, message) }, Modifier.padding(top = 16.dp)) {
                            Text(stringResource(R.string.send_create_send))
                        }
                    }
                }
            }
        }
    }

    // The picked files are the URIs of the view model's transfer infos; the transfer is named after the first.
    private fun send(byEmail: Boolean, recipients: String, sender: String, message: String) {
        val files = uploadViewModel.sendInfos.map { it.uri }
        // An empty selection gives an empty title, not an error.
        val title = uploadViewModel.sendInfos.firstOrNull()?.uploadedText.orEmpty()
        // Every transfer started from this screen expires after Expiration.ONE_WEEK; no other
        // choice is offered.
        val expiration = Expiration.ONE_WEEK.value
        if (byEmail) {
            val to = recipients.split(',', ' ', ';').filter { it.isNotBlank() }
            // sendEmail first clears the holder's link, upload and finalised data and its
            // progress, then stores this data.
            uploadTransferUseCase.sendEmail(EmailTransferData(sender.trim(), title, message, to, files, expiration, null))
        } else {
            uploadTransferUseCase.sendLink(LinkTransferData(sender.trim(), title, message, files, expiration, null))
        }
        // Navigation happens right after enqueueing. The upload runs in WorkManager and goes on
        // after this screen is left.
        findNavController().navigate(CreateTransferFragmentDirections.openUploadingTransfer())
    }
}
