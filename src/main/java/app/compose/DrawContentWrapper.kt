/*
 * Adapts a two-argument callback taking a Composer and a number into a call to gg.b_2.d for kind
 * 0, or to ko.a_2.d for any other kind, forwarding the stored values.
 */
package app.compose

import androidx.compose.runtime.Composer

@Suppress("ConstructorParameterNaming")
internal class DrawContentWrapper private constructor(
    private val kind: Int,
    private val arg0: Boolean,
    private val arg1: Function0<Unit>,
    private val arg2: Int,
    private val arg3: Int,
) : (Any?, Any?) -> Any? {
    constructor(arg0: Boolean, arg1: Function0<Unit>, arg2: Int, arg3: Int, kind: Int) : this(
        kind,
        arg0,
        arg1,
        arg2,
        arg3
    )

    /**
     * Both branches are the same; the untyped arguments are cast here, so p1 must be a Composer
     * and p2 a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(
                    p1 = p1 as Composer,
                    p2 = (p2 as Number).toInt()
                )
            }

            else -> {
                invoke(
                    p1 = p1 as Composer,
                    p2 = (p2 as Number).toInt()
                )
            }
        }

        return Unit
    }


    operator fun invoke(p1: Composer, p2: Int) {

        when(kind) {
            // The lowest bit of arg2 is always set before it is forwarded.
            0 -> gg.b_2.d(arg0, arg1, p1, arg2 or 1, arg3)
            else -> ko.a_2.d(arg0, arg1, p1, arg2 or 1, arg3)
        }
    }
}
