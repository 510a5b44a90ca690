/*
 * Holds one call target chosen by kind, three arguments and two int flags, and forwards a
 * two-argument invocation to that target with j added. Kinds 0 to 8 each name a distinct function,
 * and any other kind, including negative values, falls to the else branch. Arguments are cast per
 * kind, so a mismatched kind and argument set fails with ClassCastException only at invocation.
 */
package ui.compose

import ui.compose.s_2
import kotlin.jvm.internal.Lambda

import app.transfer.o4_2
import app.transfer.q4_2

import gf.n0_2

import o1.a1_2

internal class DelegatingComposable private constructor(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val flags: Int, private val stateCode: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>  {
    /**
     * Fixes kind 0 and stores packedFlags as flags and changedCode as stateCode.
     */
    constructor(subject: Any?, packedFlags: Int, state: s_2, body: Function2<*, *, *>, changedCode: Int) : this(0, subject, state, body, packedFlags, changedCode)

    /**
     * variant becomes kind, so the caller must pass arguments matching the casts of that branch.
     */
    constructor(subject: Any?, middle: Any?, last: Any?, packedFlags: Int, changedCode: Int, variant: Int) : this(variant, subject, middle, last, packedFlags, changedCode)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as k0.j_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(j: k0.j_2, i: Int) {
        val forwardUp_ = flags
        val forwardLeft_ = first
        when(kind){
            // Only kind 0 sends flags unmodified and stateCode or 1 through H0, while kinds 1 to 5
            // put flags or 1 through H0 and pass stateCode as is.
            0 -> kotlin.jvm.internal.h_2.r(forwardLeft_, forwardUp_, second as s_2, third as Function2<*, *, *>, j, com.bumptech.glide.e_2.H0(stateCode or 1))
            1 -> ae.a_2.i(forwardLeft_ as o4_2, second as w0.l_2, third as Function3<*, *, *, *>, j, com.bumptech.glide.e_2.H0(forwardUp_ or 1), stateCode)
            2 -> ae.a_2.n(forwardLeft_ as q4_2, second as w0.l_2, third as Function3<*, *, *, *>, j, com.bumptech.glide.e_2.H0(forwardUp_ or 1), stateCode)
            3 -> androidx.compose.ui.layout.a_2.b(forwardLeft_ as a1_2, second as w0.l_2, third as Function2<*, *, *>, j, com.bumptech.glide.e_2.H0(forwardUp_ or 1), stateCode)
            4 -> n0_2.a(forwardLeft_ as Function1<*, *>, second as w0.l_2, third as Function1<*, *>, j, com.bumptech.glide.e_2.H0(forwardUp_ or 1), stateCode)
            5 -> gg.b_2.f(forwardLeft_ as Function0<*>, second as l2.s_2, third as Function2<*, *, *>, j, com.bumptech.glide.e_2.H0(forwardUp_ or 1), stateCode)
            // Kinds 6 to 8 and the default pass flags or 1 directly without H0, so 4 becomes 5.
            6 -> gg.b_2.a(forwardLeft_ as Function0<*>, second as Function0<*>, third as Function0<*>, j, forwardUp_ or 1, stateCode)
            7 -> gg.b_2.h(forwardLeft_ as String, second as Function0<*>, third as String, j, forwardUp_ or 1, stateCode)
            8 -> ko.a_2.c(forwardLeft_ as q4_2, second as w0.l_2, third as Function0<*>, j, forwardUp_ or 1, stateCode)
            else -> kotlin.jvm.internal.h_2.w(forwardLeft_ as String, second as w0.l_2, third as Function0<*>, j, forwardUp_ or 1, stateCode)
        }
    }
}
