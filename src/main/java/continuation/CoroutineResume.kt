/*
 * Defines a suspending function that returns the result of h_2.z0 called with two null arguments.
 */
package continuation

import kotlin.jvm.internal.h_2

suspend fun coroutineResume(): Any? {
    return h_2.z0(null, null)
}
