package app.debug

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.dorterel.transfer.R

/**
 * The debug menu (destination debugMenu, action open_debug_menu): its bottom sheet over the
 * connection state; an option goes on to the portal (destination portal), the offline dialog and
 * back close the menu.
 */
class DebugMenuFragment : BaseDebugMenuFragment() {

    @Composable
    override fun Content() {
        renderScreen { handleConnectionState() }
    }

    override fun hideSheet() {
        // The sheet hides itself when an option is chosen (renderScreen).
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onPortalOpened() {
        findNavController().navigate(R.id.portal)
    }

    override fun onDebugMenuClosed() {
        navigateBack()
    }

    override fun onOptionSelected() {
        onPortalOpened()
    }

    override fun showSheet() {
        // The sheet opens when the menu is shown (DebugMenuBottomSheet).
    }
}
