/*
 * Shows the transfer's result using only its navigation arguments, which are read once when the
 * view is created. The link, the recipients and the expiry each appear only when they are
 * non-blank. The expiry string is formatted with the injected TransferDateFormatter before the
 * content is composed.
 */
package com.dorterel.transfer.send.ui.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.theme.AppTheme
import com.dorterel.transfer.R
import com.dorterel.transfer.core.utils.TransferDateFormatter
import org.koin.android.ext.android.inject

/** Sending done (destination transferSuccess): the transfer's link or its recipients, and when it expires. */
class SendingDoneFragment : Fragment() {
    val dateFormatter: TransferDateFormatter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if this destination was opened without arguments.
        val args = SendingDoneFragmentArgs.fromBundle(requireArguments())
        // A blank expiry skips the formatter and leaves the line out, so formatShortDate is never
        // given an empty string.
        val expires = if (args.expirationDate.isBlank()) "" else dateFormatter.formatShortDate(args.expirationDate)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(Modifier.fillMaxSize().padding(16.dp)) {
                        Text(stringResource(R.string.send_done_title), style = MaterialTheme.typography.h5)
                        if (args.linkTransfer.isNotBlank()) Text(args.linkTransfer)
                        if (args.recipientsEmail.isNotBlank()) Text(stringResource(R.string.send_done_recipients, args.recipientsEmail))
                        if (expires.isNotBlank()) Text(stringResource(R.string.send_done_expires, expires), color = AppTheme.colors.secondaryText)
                        // Done goes back to the transfer overview through this destination's
                        // generated action.
                        Button(onClick = { findNavController().navigate(SendingDoneFragmentDirections.openTransferOverview()) }, Modifier.padding(top = 16.dp)) {
                            Text(stringResource(R.string.send_done_button))
                        }
                    }
                }
            }
        }
    }
}
