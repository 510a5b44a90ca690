/*
 * Packs a group name, a key and stored arguments into a two-argument composable function. When
 * invoked, it either skips to the group end or forwards to AppContextUtils.invokeComposable.
 */
package app.compose2

import app.ui.filelist.AppContextUtils
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class ComposableLambda(
	val group: String,
	val key: String,
	val args: Array<Any?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
	override fun invoke(composer: Composer, changed: Int)
	{
		// Skipping needs both the changed bits masked with 0xb to equal 2 and the composer to
		// allow skipping.
		if (changed and 0xb == 2 && (composer as ComposerImpl).shouldSkip())
		{
			composer.skipToGroupEnd()
		}
		else
		{
			// Each call gets its own copy, so writes to the array by the callee never reach the
			// stored args.
			val args = args.copyOf()
			
			AppContextUtils.invokeComposable(group, key, composer, args)
		}
	}
}
