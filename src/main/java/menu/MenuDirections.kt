package menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorterel.transfer.R

/** The global actions to the debug menu and the report-issue screen, as the screens' directions name them. */
object MenuDirections {
    fun debugMenu(): NavDirections = ActionOnlyNavDirections(R.id.open_debug_menu)

    fun reportIssue(): NavDirections = ActionOnlyNavDirections(R.id.open_report_issue)
}
