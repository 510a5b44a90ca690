package actions

import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** An item of a toolbar menu. */
data class ToolbarAction(
    val itemId: Int,
    @StringRes val title: Int,
    @DrawableRes val iconId: Int?,
    val showAsActionFlag: Int = MenuItem.SHOW_AS_ACTION_IF_ROOM,
)
