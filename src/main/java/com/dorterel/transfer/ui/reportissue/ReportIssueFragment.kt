/*
 * Shows the report-issue screen as Compose content backed by a Koin-provided ReportIssueViewModel,
 * and sends that view model an event each time the fragment resumes.
 */
package com.dorterel.transfer.ui.reportissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.events.ReportEvent as OnResumeEvent
import app.support.ReportIssueViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportIssueFragment : Fragment() {
  /**
   * Resolved lazily on first access, so the view model exists before the Compose content reads it.
   */
  val viewModel: ReportIssueViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        ReportIssueContent(viewModel)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including a return from another screen, and the event carries null.
    viewModel.handleEvent(OnResumeEvent(null))
  }
}
