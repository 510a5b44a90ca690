/*
 * Drives one step of an animated content transition, with mode fixed by the constructor that ran.
 * Mode 1 passes its captured values straight to qr.z_2.a. Mode 0 works out enter, exit and a
 * layout modifier for the state second. It then calls qr.z_2.b with an equality test and with
 * content wrapped in AnimatedVisibilityContent mode 0. The fields second to fifth hold different
 * things per mode.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import t.p1_2
import androidx.compose.ui.Modifier

// Shared body of two composable lambdas; [mode] selects which one runs.
class ContentSlotLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val transition: p1_2<*>
    @JvmField val transform: Function1<Any?, Any?>
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val changedFlags: Int

    /**
     * Mode 1 layout: second is the modifier, third enter, fourth exit and fifth content.
     */
    constructor(
        transition: p1_2<*>,
        transform: Function1<Any?, Any?>,
        modifier: Modifier,
        enter: t0_2,
        exit: u0_2,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
    ) : super(2) {
        mode = 1
        this.transition = transition
        this.transform = transform
        second = modifier
        third = enter
        fourth = exit
        fifth = content
        this.changedFlags = changedFlags
    }

    /**
     * Mode 0 layout: second is the target state, third the u_2 scope, fourth the four-argument
     * content and fifth the u0.s_2 items.
     */
    constructor(
        transition: p1_2<*>,
        targetState: Any?,
        changedFlags: Int,
        transform: Function1<Any?, Any?>,
        contentScope: u_2,
        content: Function4<*, *, *, *, *>,
        items: u0.s_2<*>,
    ) : super(2) {
        mode = 0
        this.transition = transition
        second = targetState
        this.changedFlags = changedFlags
        this.transform = transform
        third = contentScope
        fourth = content
        fifth = items
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The early return needs bits 0xb of changed to equal exactly 2 and z() to be
                // true. changed = 3 leaves 3, so the body runs.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                val contentScope = third as u_2
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(-492369756)
                var cachedTransform = composerImpl.C()
                val empty = gr.a1_2.F
                // transform is applied to contentScope only while the stored value is the
                // sentinel. Its enter part a is then reused on later calls.
                if (cachedTransform === empty) {
                    cachedTransform = transform.invoke(contentScope) as g0_2
                    composerImpl.l0(cachedTransform)
                }
                composerImpl.s(false)
                val contentTransform = cachedTransform as g0_2
                // The exit value is recomputed when f(isCurrent) is true or nothing is stored. It
                // is u0_2.b when transition.c().c() equals second, otherwise the b of a fresh
                // transform result.
                val isCurrent: Boolean = transition.c().c() == second
                composerImpl.a0(1157296644)
                val currentChanged = composerImpl.f(isCurrent)
                var cachedExit = composerImpl.C()
                if (currentChanged || cachedExit === empty) {
                    cachedExit = if (transition.c().c() == second) u0_2.b else (transform.invoke(contentScope) as g0_2).b
                    composerImpl.l0(cachedExit)
                }
                composerImpl.s(false)
                val exit = cachedExit as u0_2
                composerImpl.a0(-492369756)
                var cachedModifier = composerImpl.C()
                // p_2 is created once, but its A field is overwritten further down on every pass,
                // so it follows whether second equals transition.d().
                if (cachedModifier === empty) {
                    val isTarget = second == transition.d()
                    cachedModifier = p_2(isTarget)
                    composerImpl.l0(cachedModifier)
                }
                composerImpl.s(false)
                val targetModifier = cachedModifier as p_2
                val enter = contentTransform.a
                val layoutModifier = androidx.compose.ui.layout.a_2.i(w0.i_2.A, g_2(contentTransform, 0))
                targetModifier.A = second == transition.d()
                val combined = layoutModifier.D(targetModifier)
                // AnimatedVisibilityContent gets contentScope, second, items and content in the
                // first, second, third and block slots that its mode 0 reads. The flags keep bits
                // 0xe of changedFlags and add 0x30000, so 0x6 becomes 0x30006.
                val visible = ConstantOrEqualsFunction(second, 0)
                val content = fourth as Function4<Any?, Any?, Any?, Any?, Any?>
                val items = fifth as u0.s_2<*>
                qr.z_2.b(
                    transition,
                    visible,
                    combined,
                    enter,
                    exit,
                    com.bumptech.glide.e_2.x(composer, -1894897681, AnimatedVisibilityContent(changedFlags, 0, contentScope, second, items, content)),
                    composer,
                    (changedFlags and 0xe) or 0x30000,
                    0,
                )
            }
            else -> qr.z_2.a(transition, transform, second as Modifier, third as t0_2, fourth as u0_2, fifth as Function3<Any?, Any?, Any?, Unit>, composer, changedFlags or 1)
        }
    }
}
