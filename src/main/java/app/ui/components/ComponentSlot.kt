/*
 * Adapts a stored composable lambda to a slot that takes a LayoutScope, with kind selecting the
 * flag handling. Kinds 0 and 1 record whether the scope changed, skip when allowed, and otherwise
 * call content with the scope bits plus bits from the stored changed value. Any other kind calls
 * content as a two-argument function without the scope.
 */
package app.ui.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import layout.LayoutScope

class ComponentSlot(
	val content: Function<*>,
	val changed: Int,
	val kind : Int
) : Lambda<Unit>(3), Function3<LayoutScope, Composer, Int, Unit>
{
	override fun invoke(
		row: LayoutScope,
		composer: Composer,
		changed: Int
	)
	{
		when(kind)
		{
			0 ->
			{
				var changed = changed
				
				// With no scope bits yet, 4 marks row as changed and 2 as unchanged.
				if (changed and 0xe == 0) {
					changed = changed or if ((composer as ComposerImpl).changed(row)) 4 else 2
				}
				
				if (changed and 0x5b == 0x12
				&& (composer as ComposerImpl).shouldSkip()) {
					composer.skipToGroupEnd()
				}
				else {
					// The stored value is shifted right by 12 here, and by 6 for kind 1, each
					// masked to 0x70.
					@Suppress("UNCHECKED_CAST")
					(content as Function3<LayoutScope, Composer, Int, Unit>)(
						row,
						composer,
						changed and 0xe or ((this.changed shr 12) and 0x70)
					)
				}
			}
			
			1 ->
			{
				var changed = changed
				
				if (changed and 0xe == 0) {
					changed = changed or if ((composer as ComposerImpl).changed(row)) 4 else 2
				}
				
				if (changed and 0x5b == 0x12
					&& (composer as ComposerImpl).shouldSkip()) {
					composer.skipToGroupEnd()
				}
				else {
					@Suppress("UNCHECKED_CAST")
					(content as Function3<LayoutScope, Composer, Int, Unit>)(
						row,
						composer,
						changed and 0xe or ((this.changed shr 6) and 0x70)
					)
				}
			}
			
			else ->
			{
				if (changed and 0x51 == 0x10
					&& (composer as ComposerImpl).shouldSkip())
				{
					composer.skipToGroupEnd()
				}
				else
				{
					// The incoming changed value is used only for the skip test; only stored bits
					// shifted right by 24 reach content.
					@Suppress("UNCHECKED_CAST")
					(content as Function2<Composer, Int, Unit>)(
						composer,
						(this.changed shr 24) and 0xe
					)
				}
			}
		}
	}
}
