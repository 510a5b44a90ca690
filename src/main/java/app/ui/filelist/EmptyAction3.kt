/*
 * A stateless singleton whose invoke takes no arguments and only returns qo.o_2.a.
 */
package app.ui.filelist

internal object EmptyAction3 : kotlin.jvm.internal.j_2(0), cp.a_2 {
    override fun invoke(): Any? {
        return qo.o_2.a
    }
}
