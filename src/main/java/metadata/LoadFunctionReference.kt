/*
 * Adapts FunctionDeserializer.loadFunction into a two-argument function value, returning whatever
 * it loads for the given protobuf function.
 */
package metadata

import deserialization.FunctionDeserializer
import protobuf.ProtoBufFunction

object LoadFunctionReference : (FunctionDeserializer, ProtoBufFunction) -> Any? {
    override fun invoke(p0: FunctionDeserializer, p1: ProtoBufFunction): Any? {
        return p0.loadFunction(p1)
    }
}
