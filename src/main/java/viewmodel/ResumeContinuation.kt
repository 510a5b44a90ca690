/*
 * Defines a suspending function returning QualifierUtils.awaitLifecycle's result for a null
 * argument.
 */
package viewmodel

import e0.QualifierUtils

public suspend fun resumeContinuation(): Any? {
    return QualifierUtils.awaitLifecycle(null)
}
