/*
 * Shows a modal bottom sheet over the screen content, with one full-width clickable row per debug
 * option that passes the tapped option to the callback; the sheet opens when the composable first
 * appears.
 */
package app.ui.filelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import debugmenu.DebugOption

/** The debug menu: a bottom sheet over [content] listing [operations]; it opens when shown. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DebugMenuBottomSheet(
    operations: List<DebugOption>,
    sheetState: ModalBottomSheetState,
    debugOption: (DebugOption) -> Unit,
    content: @Composable () -> Unit,
) {
    // Keyed on Unit, so show runs only when this composable enters composition, not on each
    // recomposition, and a sheet the user dismisses stays closed until the composable is composed
    // anew.
    LaunchedEffect(Unit) { sheetState.show() }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column {
                // Rows keep the list's order; an empty list gives an empty sheet.
                operations.forEach { option ->
                    Text(option.title, Modifier.fillMaxWidth().clickable { debugOption(option) }.padding(16.dp))
                }
            }
        },
        content = content,
    )
}
