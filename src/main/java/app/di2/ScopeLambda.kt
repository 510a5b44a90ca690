package app.di2

import app.session.TransferFlowProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder

/**
 * Kind selects the body: 0 resolves a TransferFlowProvider, 1 closes the scope, and any other
 * value reads the top of the parameter stack.
 */
public class ScopeLambda(
    public val scope: KoinScope,
    public val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> scope.get<TransferFlowProvider>(TransferFlowProvider::class, null, null)

            1 -> {
                // Koin's own close: logs the scope id, drops its instances, marks it closed and
                // removes it from the registry.
                scope.close()
                // Kind 1 yields Unit rather than null.
                Unit
            }

            else -> resolveDefinition()
        } // end of when
    // end of fun
    @OptIn(KoinInternalApi::class)
    public fun resolveDefinition(): ParametersHolder? = scope._parameterStackLocal.get()?.firstOrNull()
} // end of class
