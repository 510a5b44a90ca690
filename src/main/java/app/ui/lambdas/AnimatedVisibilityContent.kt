/*
 * Runs one of three composable bodies chosen by mode, reading its inputs from the captured fields
 * first, second, third and block. The three-argument invoke handles mode 1 itself and builds an
 * item content factory, a layout state and a measure policy for androidx.compose.ui.layout.a_2.b.
 * It forwards every other mode to the typed invoke. There, mode 0 shows block as content for the
 * key second, and any other mode lays out data, colors, listener and action. Values kept across
 * calls come from ComposerImpl.C() and are replaced through l0 when they are the sentinel
 * gr.a1_2.F.
 */
package app.ui.lambdas

import androidx.compose.ui.platform.l2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import k0.w2_2
import kotlin.jvm.internal.Lambda
import u.b2_2
import androidx.compose.ui.Modifier

// Shared body of several composable lambdas; [mode] selects which one runs.
class AnimatedVisibilityContent(
    @JvmField val changedFlags: Int,
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val block: Function<*>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun invoke(scope: d0_2, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                var flags = changed
                // The first parameter's bits (mask 0xe) are filled in from f(scope) only when the
                // caller left them at zero: 4 if f is true, otherwise 2. For example, changed = 0
                // with f false gives flags = 2.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).f(scope)) 4 else 2)
                }
                // The early return needs the masked flags to equal exactly 18 and z() to be true.
                // With flags = 2, 2 and 0x5b is 2, so the body runs.
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // first holds the u_2 scope and third the u0.s_2 items, the slots that
                // ContentSlotLambda fills when it builds this lambda with mode 0.
                val contentScope = first as u_2
                d5.e0_2.e(scope, c.g_2(third as u0.s_2<*>, second, contentScope, 1), composer)
                // scope is also cast to e0_2 here, so it must be both a d0_2 and an e0_2. Its a is
                // recorded in contentScope.d under the key second. block then gets the
                // first-parameter bits of flags plus bits 0x380 of changedFlags shifted right by
                // 9, so changedFlags = 0x10000 contributes 0x80.
                contentScope.d.put(second, (scope as e0_2).a)
                (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, second, composer, (flags and 0xe) or ((changedFlags shr 9) and 0x380))
            }
            else -> {
                val data = first as ll.d0_2
                val colors = second as ll.c0_2
                val listener = block as Function1<Any?, Any?>
                val action = third as Function2<Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(-483455358)
                val modifier = w0.i_2.A
                val measurePolicy = x.z_2.a(x.n_2.c, tp.c_2.S, composerImpl)
                composerImpl.a0(-1323940314)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
                val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
                val viewConfiguration = composerImpl.l(androidx.compose.ui.platform.f1_2.p) as l2_2
                val nodeFactory = q1.h_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.k(modifier)
                if (composerImpl.a !is k0.d_2) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.L) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                // Each E0 call pairs one value with its own q1.h_2 key: e for the measure policy,
                // d for density and f for layout direction. g is paired with the view
                // configuration on the next line.
                com.bumptech.glide.e_2.E0(composerImpl, measurePolicy, q1.h_2.e)
                com.bumptech.glide.e_2.E0(composerImpl, density, q1.h_2.d)
                com.bumptech.glide.e_2.E0(composerImpl, layoutDirection, q1.h_2.f)
                ob.a_2.w(0, skippableContent, ob.a_2.r(composerImpl, viewConfiguration, q1.h_2.g, composerImpl), composerImpl, 2058660585)
                composerImpl.a0(1157296644)
                // A new q0_2(19, listener) is built whenever f(listener) is true or nothing is
                // stored yet. Otherwise the stored one is reused.
                val listenerChanged = composerImpl.f(listener)
                var onSelect = composerImpl.C()
                if (listenerChanged || onSelect === gr.a1_2.F) {
                    onSelect = q0_2(19, listener)
                    composerImpl.l0(onSelect)
                }
                composerImpl.s(false)
                j1.c_2.e(modifier, data, colors.c, colors.d, colors.f, colors.b, colors.g, colors.h, onSelect as Function1<Any?, Unit>, composerImpl, 70, 0)
                kotlin.jvm.internal.h_2.L(gf.n0_2.U(modifier, 0.0f, 20f, 0.0f, 0.0f, 13), composerImpl, 6)
                val label = com.bumptech.glide.d_2.b1(data.e.e, composerImpl)
                kotlin.jvm.internal.h_2.B(
                    androidx.compose.ui.draw.a_2.b(x.k1_2.i(modifier, 54f), d0.g_2.a(30)),
                    false,
                    label,
                    colors.c,
                    colors.d,
                    w1.a0_2.a(com.bumptech.glide.e_2.n0(composerImpl).k, 0L, com.bumptech.glide.d_2.H0(17), null, null, null, 4194301),
                    u.w0_2(listener, 24, action),
                    composerImpl,
                    0,
                    2,
                )
                ob.a_2.z(composerImpl, false, true, false, false)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            1 -> {
                val saveableStateHolder = p1 as t0.d_2
                // The third argument is converted but not used. It must still be a Number, or the
                // cast throws ClassCastException.
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val itemProviderState = third as w2_2<*>
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(-492369756)
                var factory = composerImpl.C()
                val empty = gr.a1_2.F
                // The factory is built only while the stored value is the sentinel. It therefore
                // keeps the saveableStateHolder and itemProviderState from that first call, and
                // later calls with different ones reuse it.
                if (factory === empty) {
                    factory = a0.m_2(saveableStateHolder, b2_2(itemProviderState, 3))
                    composerImpl.l0(factory)
                }
                composerImpl.s(false)
                val itemContentFactory = factory as a0.m_2
                composerImpl.a0(-492369756)
                var layoutState = composerImpl.C()
                if (layoutState === empty) {
                    layoutState = o1.a1_2(a0.o_2(itemContentFactory))
                    composerImpl.l0(layoutState)
                }
                composerImpl.s(false)
                val subcomposeState = layoutState as o1.a1_2
                val prefetchState = first as a0.v_2?
                composerImpl.a0(-1523808544)
                // Prefetch runs only when first is non-null. Its flags are bits 0xe of
                // changedFlags shifted right by 6, plus 0x40 and 0x200. For example, changedFlags
                // = 0x180 gives 6 or 0x240 = 0x246.
                if (prefetchState != null) {
                    jp.d0_2.d(prefetchState, itemContentFactory, subcomposeState, composer, ((changedFlags shr 6) and 0xe) or 0x40 or 0x200)
                }
                composerImpl.s(false)
                val modifier = second as Modifier
                val measureBlock = block as Function2<Any?, Any?, Any?>
                composerImpl.a0(511388516)
                // or does not short-circuit, so f runs for both itemContentFactory and
                // measureBlock on every pass. A true from either one rebuilds the v.i0_2 measure
                // policy.
                val inputsChanged = composerImpl.f(itemContentFactory) or composerImpl.f(measureBlock)
                var measurePolicy = composerImpl.C()
                if (inputsChanged || measurePolicy === empty) {
                    measurePolicy = v.i0_2(itemContentFactory, 3, measureBlock)
                    composerImpl.l0(measurePolicy)
                }
                composerImpl.s(false)
                androidx.compose.ui.layout.a_2.b(subcomposeState, modifier, measurePolicy as Function2<Any?, Any?, Any?>, composer, (changedFlags and 0x70) or 8, 0)
                return Unit
            }
            else -> invoke(p1 as d0_2, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }
}
