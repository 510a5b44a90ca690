/*
 * Returns the held Context when invoked as a two-argument definition, ignoring scope and
 * parameters; kind 0 casts it to Application first, which throws if the context is any other type.
 */
package app.inject.definitions

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DefinitionScope

class ContextDefinition(val context: Context, val kind: Int) : (DefinitionScope, DefinitionParameters) -> Any, Lambda<Any>(2) {
    override fun invoke(single: DefinitionScope, it: DefinitionParameters): Any {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return when (kind) {
            0 -> (context as Application) as Any
            else -> context
        }
    }
}
