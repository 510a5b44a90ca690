/*
 * Defers a Surface call for kind 0 or a Card call for any other kind, keeping the modifier,
 * colors, elevation, content and flags until a composer is supplied.
 */
package app.ui.components

import com.bumptech.glide.MapUtils
import kotlin.jvm.functions.Function2
import material.Card
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

class ComposableCall(
	val style: Modifier,
	val containerColor: Long,
	val contentColor: Long,
	val elevation: Float,
	val content: Function2<Composer, Int, Unit>,
	val changed: Int,
	val flags: Int,
	val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
	override fun invoke(composer: Composer, int: Int)
	{
		when(kind)
		{
			0 ->
			{
					// The int argument is unused; the stored changed value, with its lowest bit
					// set, goes through MapUtils.updateChangedFlags.
					Surface(
					style,
					containerColor,
					contentColor,
					elevation,
					content,
					composer,
					MapUtils.updateChangedFlags(changed or 1),
					flags
				)
			}
			else ->
			{
					Card(
					style,
					containerColor,
					contentColor,
					elevation,
					content,
					composer,
					MapUtils.updateChangedFlags(changed or 1),
					flags
				)
			}
		}
	}
}
