/*
 * Builds a ReadyState that starts not ready from the source's flattened map, runs the block on it,
 * and returns that state.
 */
package app.state

import ro.ListFlattener

class StateWrapper(private val block: suspend (ReadyState) -> Any?) {
    suspend operator fun invoke(source: SourceContext): ReadyState {
        val flat = ListFlattener.flatten(source.asMap())
        val state = ReadyState(flat, false)
        block(state)
        return state
    }
}
