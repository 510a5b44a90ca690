/*
 * Navigates entries one at a time. An entry goes to the FragmentDelegate when its destination is a
 * Destination whose class name the delegate accepts; every other entry goes singly to the base
 * navigator. FragmentExtras are replaced by their wrapped extras before reaching the base class,
 * while other extras pass through unchanged. Both destination factories return a Destination bound
 * to this navigator.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import utils.QualifierUtils
import navigation.NavDestination
import navigation.NavOptions
import navigation.NavigatorExtras
import navigation.NavigatorName
import navigation.SavedStateScope
import navdelegate.FragmentDelegate
import navdelegate.FragmentExtras
import navbase.BaseFragmentNavigator
import navbase.NavigatorDestination

@NavigatorName("fragment")
class FragmentNavigator(
	context: Context,
	fragmentManager: FragmentManager,
	containerId: Int,
	val state: FragmentDelegate
	
) : BaseFragmentNavigator(context, fragmentManager, containerId) {
	
	
	override fun navigate(
		entries: List<SavedStateScope>,
		navOptions: NavOptions?,
		navigatorExtras: NavigatorExtras?
	) {

		for (entry in entries)
		{
			val destination = entry.destination
			// The safe cast yields null for missing extras or any other extras type.
			val extras = navigatorExtras as? FragmentExtras
			
			// Destinations the delegate accepts are handed over instead of being navigated here
			if (destination is Destination)
			{
				val className = destination.className
				if (className != null && state.accepts(className))
				{
					state.handle(
						entry,
						extras,
						className
					)
					continue
				}
			}
			
			// Wrapping one entry per call keeps delegated entries out of the base navigator while
			// preserving the order of the rest.
			super.navigate(
				QualifierUtils.singletonList(
					entry
				),
				navOptions,
				if (extras != null) extras.wrapped else navigatorExtras,
			)
		}
	}
	
	override fun createDestination(): NavDestination {
		return Destination(
			navigator = this
		)
	}
	
	override fun newDestination(): NavigatorDestination {
		return Destination(
			navigator = this
		)
	}
}
