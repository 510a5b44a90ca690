/*
 * Holds every argument of a NavigationItem call and replays that call when invoked with a
 * composer.
 */
package app.ui.components

import com.bumptech.glide.MapUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import material.NavigationItem
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import layout.LayoutScope
import layout.RowState

class ComposableRow(
	val content: Function2<Composer, Int, Unit>,
	val style: Modifier,
	val state: RowState,
	val icon: Function2<Composer, Int, Unit>,
	val onClick: Function3<LayoutScope, Composer, Int, Unit>,
	val containerColor: Long,
	val contentColor: Long,
	val elevation: Float,
	val changed: Int,
	val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
	override fun invoke(composer: Composer, int: Int)
	{
		// The int argument is ignored; the stored changed value with its lowest bit set is passed
		// through MapUtils.updateChangedFlags, and flags pass unchanged.
		NavigationItem(
			content,
			style,
			state,
			icon,
			onClick,
			containerColor,
			contentColor,
			elevation,
			composer,
			MapUtils.updateChangedFlags(changed or 1),
			flags
		)
	}
}
