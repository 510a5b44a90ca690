/*
 * Runs the wrapped block, then sets its result's ready flag; a result that is not a ReadyState
 * fails the cast.
 */
package app.state

class ReadyMarker(private val block: suspend (SourceContext) -> SourceContext) {
    suspend operator fun invoke(input: SourceContext): SourceContext {
        val result = block(input)
        (result as ReadyState).ready.set(true)
        return result
    }
}
