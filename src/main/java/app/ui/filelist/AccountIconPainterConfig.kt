package app.ui.filelist

import com.dorterel.transfer.R

/**
 * Request setup for rememberCoilPainter that uses the account icon.
 */
object AccountIconPainterConfig : (a6.g_2, j2.i_2) -> a6.g_2 {
    override fun invoke(it: a6.g_2, size: j2.i_2): a6.g_2 {
        it.v = R.drawable.ic_account
        it.w = null
        it.x = R.drawable.ic_account
        it.y = null
        return it
    }
}
