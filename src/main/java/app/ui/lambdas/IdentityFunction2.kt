/*
 * Returns the argument it is given. INSTANCE is one shared object, since the class holds no
 * fields.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

// Returns its argument unchanged.
class IdentityFunction2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction2()
    }
}
