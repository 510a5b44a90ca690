package app.ui.lambdas

import kotlin.jvm.internal.Lambda

// Mode 0 tests its argument for equality with the captured value; other modes return the captured value.
class ConstantOrEqualsFunction(
    @JvmField val value: Any?,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> p1 == value
        else -> {
            (p1 as Number).toInt()
            value
        }
    }
}
