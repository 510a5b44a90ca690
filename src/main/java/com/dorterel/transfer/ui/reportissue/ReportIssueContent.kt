/*
 * Shows the issue-report form and sends it through the view model. The view model's isLoading flow
 * is collected as state; while it is true, the send button is disabled and a notice appears above
 * the form. The chosen issue type and the typed details live in rememberSaveable state, so they
 * survive recreation. Tapping send hands both values to handleEvent as a ReportSendEvent, and the
 * back arrow goes to the host's back dispatcher.
 */
package com.dorterel.transfer.ui.reportissue

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.events.ReportSendEvent
import app.support.ReportIssueViewModel
import com.dorterel.transfer.R
import org.koin.androidx.compose.koinViewModel

// The top bar's icons, drawn as the material "Filled" icons are (24 x 24).
private val backIcon: ImageVector by lazy {
    // Built on first access and then reused by every recomposition. In the 24-unit viewport the
    // shaft runs from x=20 to x=7.83 between y=11 and y=13, and the relative lines draw the head's
    // two diagonals meeting at (4,12).
    ImageVector.Builder("Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(20f, 11f); horizontalLineTo(7.83f); lineToRelative(5.59f, -5.59f); lineTo(12f, 4f)
        lineToRelative(-8f, 8f); lineToRelative(8f, 8f); lineToRelative(1.41f, -1.41f); lineTo(7.83f, 13f)
        horizontalLineTo(20f); verticalLineToRelative(-2f); close()
    }.build()
}

private val sendIcon: ImageVector by lazy {
    // Traced: (2.01,21) to the tip (23,12), back to (2.01,3), down to (2,10), then relative +15,+2
    // to (17,12) and -15,+2 to (2,14), then closed. The inner notch splits the shape into two
    // wings.
    ImageVector.Builder("Filled.Send", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(2.01f, 21.0f); lineTo(23.0f, 12.0f); lineTo(2.01f, 3.0f); lineTo(2.0f, 10.0f)
        lineToRelative(15.0f, 2.0f); lineToRelative(-15.0f, 2.0f); close()
    }.build()
}

/**
 * List order is the radio order, and the first entry is the default selection. The selected string
 * resource id itself is what ReportSendEvent carries.
 */
private val issueTypes = listOf(
    R.string.app_report_issue_type_upload,
    R.string.app_report_issue_type_download,
    R.string.app_report_issue_type_account,
    R.string.app_report_issue_type_other,
)

/**
 * The report screen: the issue type, the user's description and the send action. While a report
 * sent in the last five minutes is flagged, sending is refused and the screen says so.
 */
@Composable
fun ReportIssueContent(viewModel: ReportIssueViewModel = koinViewModel()) {
    // Recomposes whenever the flow emits, which switches both the send button and the notice
    // together.
    val recentlySent by viewModel.isLoading.collectAsState()
    // Holds the selected resource id as a plain int, saved across recreation, and starts at the
    // upload type.
    var issueTypeId by rememberSaveable { mutableIntStateOf(issueTypes.first()) }
    var details by rememberSaveable { mutableStateOf("") }
    // Null when no owner is provided; the back tap then does nothing because of the safe call.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(R.string.app_report_issue_screen_title),
                        overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        // The string is the content description read by accessibility services.
                        Icon(backIcon, stringResource(R.string.core_generic_back_button))
                    }
                },
                actions = {
                    IconButton(
                        enabled = !recentlySent,
                        onClick = { viewModel.handleEvent(ReportSendEvent(issueTypeId, details)) },
                    ) {
                        // The click lambda reads the delegated state at tap time, so it sends the
                        // latest type and text. Empty details are sent as they are.
                        Icon(sendIcon, stringResource(R.string.app_report_issue_send_button))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // The notice sits first in the column, so it stays above the type choices whenever
            // sending is blocked.
            if (recentlySent) {
                Text(stringResource(R.string.app_report_issue_recently_sent_message))
            }
            Text(stringResource(R.string.app_report_issue_type_title))
            // The whole row and the radio button set the same id, so a tap on either selects the
            // type.
            issueTypes.forEach { typeId ->
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(selected = typeId == issueTypeId, onClick = { issueTypeId = typeId }),
                ) {
                    RadioButton(selected = typeId == issueTypeId, onClick = { issueTypeId = typeId })
                    // Top padding of 12dp lines the label up with the radio button's centre.
                    Text(stringResource(typeId), Modifier.padding(top = 12.dp))
                }
            }
            // Every keystroke replaces the saved text, and no length limit or check is applied
            // before sending.
            OutlinedTextField(
                value = details,
                onValueChange = { details = it },
                label = { Text(stringResource(R.string.app_report_issue_details_hint)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
