package app.ui.filelist

import androidx.compose.runtime.MutableState

/** kind 0 toggles the state, kind 1 sets it, any other kind clears it. */
class ToggleStateAction(
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> state.value = !state.value
            1 -> state.value = true
            else -> state.value = false
        }
    }
}
