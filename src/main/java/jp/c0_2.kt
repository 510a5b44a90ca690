/*
 * Function object that returns Class.componentType, which is null for non-array classes; A holds a
 * shared instance.
 */
package jp

class c0_2 :
    kotlin.jvm.internal.g_2(1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0),
    (Class<*>) -> Class<*>? {

    override fun invoke(p0: Class<*>): Class<*>? = p0.componentType

    companion object {
        @JvmField
        val A = c0_2()
    }
}
