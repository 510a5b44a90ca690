package app.transfer

import kotlinx.coroutines.CoroutineScope

class HalfExpandSheetAction(
    val sheet: i3_2

) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val state = j3_2.HalfExpanded

        // Only animate when the sheet has a half-expanded anchor
        if (sheet.b.d().containsKey(state)) {
            i3_2.a(sheet, state)
        }
    }
}
