/*
 * Function object that turns a reflected Type into a string by delegating to d0_2.i; A holds a
 * shared instance.
 */
package jp

import java.lang.reflect.Type

class y_2 :
    kotlin.jvm.internal.g_2(1, d0_2::class.java, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1),
    (Type) -> String {

    override fun invoke(p0: Type): String = d0_2.i(p0)

    companion object {
        @JvmField
        val A = y_2()
    }
}
