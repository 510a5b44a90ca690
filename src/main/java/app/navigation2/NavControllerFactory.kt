/*
 * Serves as a no-argument factory. Mode 0 builds a fresh NavHostController that carries this
 * package's composable and dialog navigators, with no restored state. Any other mode passes a
 * generic error message resource, the context and a fixed address to SharedUtils.openUrl, then
 * returns Unit.
 */
package app.navigation2

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.util.SharedUtils
import com.dorterel.transfer.R

class NavControllerFactory(val context: Context, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        if (mode == 0) {
            val controller: NavController = NavHostController(context)
            val composableNavigator = ComposableNavigator()
            val provider = controller.navigatorProvider
            provider.addNavigator(composableNavigator)
            provider.addNavigator(DialogNavigator())
            return controller
        }
        SharedUtils.openUrl(R.string.core_generic_error_message, context, "https://status.example/")
        return Unit
    }
}
