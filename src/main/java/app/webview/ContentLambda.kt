/*
 * Builds nested composable content for a WebViewFragment, chosen by mode: any mode other than 0 or
 * 1 wraps a mode 1 lambda in AppContextUtils.appTheme, mode 1 wraps a mode 0 lambda in ae.a_2.o,
 * and mode 0 calls renderAuthState. Each level creates the next ContentLambda and passes it
 * through e_2.x with a fixed integer key.
 */
package app.webview

import app.ui.filelist.AppContextUtils
import com.bumptech.glide.e_2
import app.state2.a0_2
import app.state2.j_2

class ContentLambda(
    private val fragment: WebViewFragment,
    private val mode: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, value: Int) {
        when (mode) {
            0 -> {
                // With value 2 or 6 the masked result is 2, so when composer z() is true it calls
                // U() and returns without rendering; with value 3 the mask gives 3 and rendering
                // goes ahead.
                if ((value and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                fragment.renderAuthState(composer, 8)
            }
            1 -> {
                if ((value and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                ae.a_2.o(
                    null, null, 0L, 0L, null, 0.0f,
                    e_2.x(composer, 1525924986, ContentLambda(fragment, 0)),
                    composer, 1572864, 63,
                )
            }
            else -> {
                if ((value and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                AppContextUtils.appTheme(
                    false,
                    e_2.x(composer, -1864300482, ContentLambda(fragment, 1)),
                    composer, 48, 1,
                )
            }
        }
    }
}
