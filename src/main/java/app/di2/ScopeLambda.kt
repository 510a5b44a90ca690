package app.di2

import app.callbacks.ScopeCallbacks
import app.playcore.FieldAccessor
import app.resources.ResourceStore
import app.session.TransferFlowProvider
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder
import koin.container.Container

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
            0 -> scope.get(null, TransferFlowProvider::class, null)

            1 -> {
                val store = scope.koin.store as ResourceStore
                val message = "|- (-) Scope - id:'" + scope.id + "'"
                // The message is built whether or not level 1 is enabled; only the write is
                // skipped.
                if (store.isEnabled(1)) {
                    ResourceStore.log(1, message)
                }
                // Any registered entry fails with a NullPointerException.
                val iterator = scope.instances.iterator()
                if (iterator.hasNext()) {
                    ScopeCallbacks.checkCallback(iterator.next())
                    throw NullPointerException()
                }
                // The scope is emptied, detached from its parent and marked closed before it
                // leaves the container's scope map.
                scope.instances.clear()
                scope.parent = null
                scope.closed = true
                val container = scope.koin.container as Container
                val fieldAccessor = container.registry.fields as FieldAccessor
                val instances = (fieldAccessor.instances as Map<*, *>).values
                // No stored instance is collected, so the list stays empty.
                val list = ArrayList<Any?>()
                for (instance in instances) {
                }
                val iterator2 = list.iterator()
                if (iterator2.hasNext()) {
                    ScopeCallbacks.checkCallback(iterator2.next())
                    throw NullPointerException()
                }
                // Removal is by id, so it is the last step and runs only after both checks above
                // pass.
                container.scopes.remove(scope.id)
                // Kind 1 yields Unit rather than null.
                Unit
            }

            else -> resolveDefinition()
        } // end of when
    // end of fun
    public fun resolveDefinition(): ParametersHolder? = scope.parameterStack.peek() as ParametersHolder?
} // end of class
