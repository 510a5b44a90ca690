/*
 * An abstract fragment whose view is a ComposeView showing the subclass's Content, with both view
 * models scoped to the host activity through Koin. renderScreen builds the debug option list from
 * a feature flag and a collected boolean, then shows it in a bottom sheet. Picking any option
 * hides the sheet and then calls onPortalOpened. handleConnectionState calls onPortalOpened when
 * online, or shows an offline dialog whose dismissal calls onDebugMenuClosed. Navigation and sheet
 * hooks are left abstract.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import account.AccountViewModel
import account.PortalViewModel
import app.ui.filelist.DebugMenuBottomSheet
import app.webview.InfoDialog
import com.dorterel.transfer.R
import config.FeatureFlags
import connectivity.OfflineState
import connectivity.OnlineState
import debugmenu.DebugOption
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseDebugMenuFragment : Fragment() {

    val viewModel: AccountViewModel by activityViewModel()
    val sheetViewModel: PortalViewModel by activityViewModel()

    /** Screen content provided by the subclass. */
    @Composable
    abstract fun Content()

    /**
     * Shows [screenContent] together with a bottom sheet that lists the available debug options.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderScreen(screenContent: @Composable () -> Unit) {
        val coroutineScope = rememberCoroutineScope()

        val ticketData = viewModel.userFlow.collectAsState(initial = false)
        val offersData = viewModel.paywallFlow.collectAsState(initial = "")

        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        // Until userFlow emits, this is the initial false, so OPEN_PORTALS stays hidden. The cast
        // requires every emitted value to be a Boolean.
        val isDevicePixel = ticketData.value as Boolean

        // DEBUG_MENU is left out while the feature flag is set.
        val filteredDebugOptions: List<DebugOption> = if ((viewModel.deviceInfo as FeatureFlags).isEnabled()) {
            DebugOption.values().filterNot { it == DebugOption.DEBUG_MENU }
        } else {
            DebugOption.values().toList()
        }

        // OPEN_PORTALS is only offered while the collected flag is true.
        val displayOptions: MutableList<DebugOption> = mutableListOf()
        // Keeps the enum order of filteredDebugOptions. For example, with the flag off and
        // isDevicePixel false, every value except OPEN_PORTALS is shown.
        for (option in filteredDebugOptions) {
            if (!isDevicePixel && option == DebugOption.OPEN_PORTALS) continue
            displayOptions.add(option)
        }

        DebugMenuBottomSheet(
            operations = displayOptions,
            sheetState = sheetState,
            debugOption = { _ ->
                coroutineScope.launch {
                    // hide suspends while the sheet animates. The chosen option is ignored, and
                    // invokeOnCompletion calls onPortalOpened once the launch ends, whether it
                    // completed or was cancelled.
                    sheetState.hide()
                }.invokeOnCompletion {
                    onPortalOpened()
                }
            },
            content = {
                screenContent()
            },
        )
    }

    /**
     * Reacts to the connection state: shows an offline dialog when offline.
     */
    @Composable
    fun handleConnectionState() {
        val errorFlow = viewModel.errorFlow.collectAsState(initial = null)
        // The initial null matches neither branch, so nothing is shown until a state arrives. The
        // OnlineState call runs during composition, so it repeats on each recomposition while
        // online.
        when (val errorFlowValue = errorFlow.value) {
            is OnlineState -> onPortalOpened()
            is OfflineState -> {
                InfoDialog(
                    title = stringResource(id = R.string.core_generic_offline_error_title),
                    message = stringResource(id = R.string.core_generic_offline_error_message),
                    buttonText = stringResource(id = R.string.core_generic_got_it_button),
                    onDismiss = { onDebugMenuClosed() },
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The label makes this call the fragment's Content rather than one resolved on the
                // ComposeView receiver.
                this@BaseDebugMenuFragment.Content()
            }
        }
    }

    abstract fun hideSheet()

    abstract fun navigateBack()

    abstract fun onPortalOpened()

    abstract fun onDebugMenuClosed()

    abstract fun onOptionSelected()

    abstract fun showSheet()
}
