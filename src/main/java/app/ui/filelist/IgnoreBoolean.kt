/*
 * A singleton that discards its one argument and returns qo.o_2.a.
 */
package app.ui.filelist

internal object IgnoreBoolean : kotlin.jvm.internal.j_2(1), cp.k_2 {
    override fun invoke(value: Any?): Any? {
        return qo.o_2.a
    }
}
