package app.ui.lambdas

import k0.r0_2
import k0.s0_2
import kotlin.jvm.internal.Lambda
import t.p1_2
import t.q1_2

// Mode 0 checks whether the argument differs from the transition's value; other modes create a disposable effect.
class DisposableEffectFunction(
    @JvmField val transition: p1_2<*>,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun createDisposableEffect(disposableEffectScope: s0_2): r0_2 = when (mode) {
        1 -> q1_2(transition, 0)
        else -> q1_2(transition, 1)
    }

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> p1 != transition.d()
        else -> createDisposableEffect(p1 as s0_2)
    }
}
