/*
 * Shows the transfer list the view model loads. The list reloads on every resume, and the launch
 * arguments are handled only once. The fragment collects three flows: the transfers, the
 * load-failure flag and the service status from ServiceStatusGuard. It passes them, with
 * callbacks, to stateless composables. Tapping a row hands the transfer to the activity-scoped
 * ContentDetailViewModel and then navigates by the transfer's link; the top bar and the send
 * button only navigate.
 */
package app.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.session.ServiceStatusGuard
import app.ui.theme.AppTheme
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.FileContentType
import com.dorterel.transfer.core.models.ServiceStatus
import com.dorterel.transfer.core.models.transferoverview.TransferOverview
import com.dorterel.transfer.core.utils.FileTypeResolver
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.google.android.play.core.review.ReviewManager
import menu.MenuDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ContentDetailViewModel

/** The first screen: the signed-in user's sent and received transfers, newest first. */
class TransfersOverviewFragment : Fragment() {
    val viewModel: TransfersOverviewViewModel by viewModel()
    val dateFormatter: TransferDateFormatter by inject()
    val reviewManager: ReviewManager by inject()
    val serviceStatusGuard: ServiceStatusGuard by inject()
    /**
     * The view model is shared with the activity, so the transfer handed to it here outlives this
     * fragment.
     */
    val contentDetailViewModel: ContentDetailViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // collectAsState recomposes on each new value, so the outage notice follows
                    // the status flow as it changes.
                    val transfers by viewModel.transfers.collectAsState()
                    val loadFailed by viewModel.loadFailed.collectAsState()
                    val status by serviceStatusGuard.statusFlow.collectAsState()
                    // Only ServiceStatus.OUTAGE counts as an outage; every other status hides the
                    // notice.
                    TransfersOverviewContent(transfers, loadFailed, status == ServiceStatus.OUTAGE, dateFormatter, ::open) { findNavController().navigate(it) }
                }
            }
        }
    }

    // The arguments act once, when the screen first opens: askForReview asks for the in-app
    // review, showSales opens the paywall.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the fragment is being recreated, so the review prompt and the
        // paywall are not triggered again.
        if (savedInstanceState != null) return
        // When there are no arguments, they are read from an empty Bundle.
        val args = TransfersOverviewFragmentArgs.fromBundle(arguments ?: Bundle())
        if (args.askForReview) {
            // The review request completes later. The review flow launches only if the request
            // succeeded and the fragment is still added, because requireActivity would throw once
            // the fragment is detached.
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful && isAdded) reviewManager.launchReviewFlow(requireActivity(), request.result)
            }
        }
        if (args.showSales) findNavController().navigate(R.id.sales, Bundle())
    }

    // A tapped transfer opens by its link on the content detail screen, which downloads its files
    private fun open(transfer: TransferOverview) {
        // The view model gets the transfer before navigation. The detail screen then opens with
        // the transfer's URL and false.
        contentDetailViewModel.receive(transfer)
        findNavController().navigate(OpenReceiveTransferAction(transfer.buildTransferUrl(), false))
    }

    // Each return to the screen fetches the list again, so a transfer sent meanwhile shows up.
    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, so the first load happens here.
        viewModel.load()
    }
}

@Composable
private fun TransfersOverviewContent(transfers: List<TransferOverview>, loadFailed: Boolean, outage: Boolean, dateFormatter: TransferDateFormatter, onOpen: (TransferOverview) -> Unit, onNavigate: (NavDirections) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TopAppBar(title = { Text(stringResource(R.string.overview_title)) }, backgroundColor = MaterialTheme.colors.surface, actions = {
            TextButton(onClick = { onNavigate(MenuDirections.reportIssue()) }) { Text(stringResource(R.string.app_report_issue_screen_title)) }
            TextButton(onClick = { onNavigate(MenuDirections.debugMenu()) }) { Text(stringResource(R.string.overview_debug_menu)) }
        })
        // Sending starts on the content selection.
        Button(onClick = { onNavigate(ActionOnlyNavDirections(R.id.sendContentSelection)) }) { Text(stringResource(R.string.send_start)) }
        // The outage notice does not depend on the list messages and can show together with them.
        if (outage) Text(stringResource(R.string.overview_service_outage), color = MaterialTheme.colors.error)
        // A failed load shows its own message instead of the empty message. The list below still
        // draws whatever transfers holds, for example rows from an earlier load.
        if (loadFailed) {
            Text(stringResource(R.string.overview_load_failed), color = AppTheme.colors.secondaryText)
        } else if (transfers.isEmpty()) {
            Text(stringResource(R.string.overview_empty), color = AppTheme.colors.secondaryText)
        }
        LazyColumn {
            // Rows are keyed by id, so ids must be unique within the list; LazyColumn rejects
            // duplicate keys.
            items(transfers, key = { it.id }) { transfer -> TransferRow(transfer, dateFormatter, onOpen) }
        }
    }
}

@Composable
private fun TransferRow(transfer: TransferOverview, dateFormatter: TransferDateFormatter, onOpen: (TransferOverview) -> Unit) {
    // Types are made distinct before they become strings. Three files that resolve to IMAGE, IMAGE
    // and PDF therefore list two kinds.
    val kinds = transfer.files.map { FileTypeResolver.resolveFileType(it.name) }.distinct().map { stringResource(kindName(it)) }
    Column(Modifier.fillMaxWidth().clickable { onOpen(transfer) }.padding(vertical = 8.dp)) {
        Text(transfer.displayName, style = MaterialTheme.typography.subtitle1)
        // The short creation date and the kinds, joined by ", ", fill the details string.
        Text(
            stringResource(R.string.overview_transfer_details, dateFormatter.formatShortDate(transfer.createdAt), kinds.joinToString(", ")),
            color = AppTheme.colors.secondaryText,
            style = MaterialTheme.typography.body2,
        )
    }
}

@StringRes
private fun kindName(kind: FileContentType): Int = when (kind) {
    FileContentType.IMAGE -> R.string.overview_file_kind_image
    FileContentType.VIDEO -> R.string.overview_file_kind_video
    FileContentType.AUDIO -> R.string.overview_file_kind_audio
    FileContentType.DOCUMENT -> R.string.overview_file_kind_document
    FileContentType.PDF -> R.string.overview_file_kind_pdf
    FileContentType.TEXT -> R.string.overview_file_kind_text
    FileContentType.UNKNOWN -> R.string.overview_file_kind_unknown
}
