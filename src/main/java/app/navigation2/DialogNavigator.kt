/*
 * Defines the navigator named "dialog", whose destinations carry DialogContent.INSTANCE. Unlike
 * ComposableNavigator, it pushes and pops entries directly on its state without marking any
 * transitions.
 */
package app.navigation2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination =
        DialogDestination(this, DialogContent.INSTANCE)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        // Entries are pushed in list order, so the last one ends up on top.
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savePopUpState: Boolean) {
        state.pop(popUpTo, savePopUpState)
    }
}
