/*
 * Defines the navigator named "composable", whose destinations carry ComposableContent.INSTANCE.
 * Navigating marks the current top entry and each new entry as transitions in progress, then
 * pushes the new entry. Popping goes through popWithTransition.
 */
package app.navigation2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("composable")
class ComposableNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination =
        ComposableDestination(this, ComposableContent.INSTANCE)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        entries.forEach { entry ->
            val navState = state
            val initialState = navState.backStack.value.lastOrNull()
            val transitionsInProgress = navState.transitionsInProgress
            if (initialState != null) {
                transitionsInProgress.value = transitionsInProgress.value + initialState
            }
            transitionsInProgress.value = transitionsInProgress.value + entry
            navState.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savePopUpState: Boolean) {
        state.popWithTransition(popUpTo, savePopUpState)
    }
}
