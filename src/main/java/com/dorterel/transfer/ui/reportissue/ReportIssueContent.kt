package com.dorterel.transfer.ui.reportissue

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.ReportSendEvent
import app.support.ReportIssueViewModel
import com.dorterel.transfer.R
import org.koin.androidx.compose.koinViewModel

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
    val recentlySent by viewModel.isLoading.collectAsState()
    var issueTypeId by rememberSaveable { mutableIntStateOf(issueTypes.first()) }
    var details by rememberSaveable { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_report_issue_screen_title)) },
                actions = {
                    TextButton(
                        enabled = !recentlySent,
                        onClick = { viewModel.handleEvent(ReportSendEvent(issueTypeId, details)) },
                    ) {
                        Text(stringResource(R.string.app_report_issue_send_button))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            if (recentlySent) {
                Text(stringResource(R.string.app_report_issue_recently_sent_message))
            }
            Text(stringResource(R.string.app_report_issue_type_title))
            issueTypes.forEach { typeId ->
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(selected = typeId == issueTypeId, onClick = { issueTypeId = typeId }),
                ) {
                    RadioButton(selected = typeId == issueTypeId, onClick = { issueTypeId = typeId })
                    Text(stringResource(typeId), Modifier.padding(top = 12.dp))
                }
            }
            OutlinedTextField(
                value = details,
                onValueChange = { details = it },
                label = { Text(stringResource(R.string.app_report_issue_details_hint)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
