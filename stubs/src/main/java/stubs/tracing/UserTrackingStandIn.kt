// Stand-in for the tracing/RUM service's user calls (global properties and the user-identifier
// event that app.user.UserProtoWriter hands it when the stored user changes). The service is not
// rebuilt; this keeps what it is given and sends nothing.
package stubs.tracing

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object Analytics {
    @JvmField
    val globalProperties = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun setGlobalProperty(key: String, value: Any?) {
        if (value == null) globalProperties.remove(key) else globalProperties[key] = value
    }
}

object CancelState {
    @JvmField
    val flag = AtomicBoolean(false)
}

class UserIdentifierEvent(val id: String?, val name: String?, val email: String?, val extraInfo: Map<String, Any?>)

class UserEventBus {
    val events = mutableListOf<Any>()

    fun post(event: Any) {
        events += event
    }
}

object EventBus {
    @JvmField
    val bus = UserEventBus()
}
