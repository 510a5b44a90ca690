/*
 * Draws an icon and a text label inside a composable lambda, choosing the path by kind. Kind 0
 * hands all the work to com.bumptech.glide.d_2.f. Kinds 1 and above build a layout node by hand
 * through ComposerImpl. They read density, layout direction and view configuration from
 * composition locals and apply them to the node. They then emit the icon, an element sized from 8f
 * and the text. The two hand-built branches repeat the same call sequence. They differ only in
 * measure policy, alignment, the icon modifier and the text call.
 */
package app.ui.filelist

import app.transfer.v7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Icon followed by [text]: delegated for kind 0, laid out in a row for kind 1
 * and in a column for any other kind.
 */
class FilePreviewContent(
    private val text: String,
    private val rowIndex: Int,
    private val flags: Int,
    private val kind: Int = 0
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The companion w0.i_2.A is the base modifier for the node content, the 8f element and, in
        // the last branch, the icon and text modifiers.
        val companion = w0.i_2.A
        when (kind) {
            0 -> {
                // Kind 0 ignores changed and passes flags with bit 0 set, so flags 6 becomes 7 and
                // flags 7 stays 7.
                com.bumptech.glide.d_2.f(rowIndex, flags or 1, composer, text)
            }
            1 -> {
                // Mask 11 keeps bits 0, 1 and 3 of changed, and only a result of exactly 2 allows
                // the skip. For example, changed 2 or 6 gives 2, while changed 3 gives 3 and never
                // skips. Even then the branch returns early only when z() reports true, after
                // calling U().
                if ((changed and 11) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.z()) {
                        skippingComposer.U()
                        return
                    }
                }
                val verticalAlignment = tp.c_2.Q
                val label = this.text
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(693286680)
                val measurePolicy = x.e1_2.a(x.n_2.a, verticalAlignment, composerImpl)
                composerImpl.a0(-1323940314)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
                val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
                val viewConfiguration = composerImpl.l(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.l2_2
                val factory = q1.h_2.b
                val content = androidx.compose.ui.layout.a_2.k(companion)
                // Unless the composer's a is a k0.d_2, the branch calls p0() and stops with a
                // NullPointerException before d0() runs.
                if (composerImpl.a !is k0.d_2) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // L picks between passing the node factory to m and calling n0. Either way, the
                // four E0 calls that follow store the measure policy and the three values read
                // above, in that order.
                if (composerImpl.L) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                com.bumptech.glide.e_2.E0(composerImpl, measurePolicy, q1.h_2.e)
                com.bumptech.glide.e_2.E0(composerImpl, density, q1.h_2.d)
                com.bumptech.glide.e_2.E0(composerImpl, layoutDirection, q1.h_2.f)
                com.bumptech.glide.e_2.E0(composerImpl, viewConfiguration, q1.h_2.g)
                composerImpl.r()
                content.invoke(k0.h2_2(composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // The icon receives flags shr 3 and 112 or 3080. With flags 896 that is 112 masked
                // to 112, giving 3192.
                g0.b2_2.a(j1.c_2.A0(rowIndex, composerImpl), label, null, b1.r_2.g, composerImpl, flags shr 3 and 112 or 3080, 4)
                kotlin.jvm.internal.h_2.L(x.k1_2.l(companion, 8f), composerImpl, 6)
                // The text receives flags shr 6 and 14 or 3456. With flags 896 that is 14, giving
                // 3470.
                j1.c_2.r(label, null, fl.a_2.O, 1, null, composerImpl, flags shr 6 and 14 or 3456, 18)
                ob.a_2.z(composerImpl, false, true, false, false)
            }
            else -> {
                // This uses the same skip rule as kind 1: the branch is bypassed only when changed
                // and 11 equals 2 and z() returns true.
                if ((changed and 11) == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.z()) {
                        skippingComposer.U()
                        return
                    }
                }
                val horizontalAlignment = tp.c_2.T
                val label = this.text
                val composerImpl = composer as ComposerImpl
                composerImpl.a0(-483455358)
                val measurePolicy = x.z_2.a(x.n_2.c, horizontalAlignment, composerImpl)
                composerImpl.a0(-1323940314)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
                val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
                val viewConfiguration = composerImpl.l(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.l2_2
                val factory = q1.h_2.b
                val content = androidx.compose.ui.layout.a_2.k(companion)
                if (composerImpl.a !is k0.d_2) {
                    com.bumptech.glide.e_2.p0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.L) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.n0()
                }
                composerImpl.x = false
                com.bumptech.glide.e_2.E0(composerImpl, measurePolicy, q1.h_2.e)
                com.bumptech.glide.e_2.E0(composerImpl, density, q1.h_2.d)
                com.bumptech.glide.e_2.E0(composerImpl, layoutDirection, q1.h_2.f)
                com.bumptech.glide.e_2.E0(composerImpl, viewConfiguration, q1.h_2.g)
                composerImpl.r()
                content.invoke(k0.h2_2(composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // Unlike kind 1, the icon gets a modifier from x.k1_2.j(companion, 28f), the
                // constant 3464 and a trailing 0 instead of null and 4.
                g0.b2_2.a(j1.c_2.A0(rowIndex, composerImpl), label, x.k1_2.j(companion, 28f), b1.r_2.g, composerImpl, flags shr 3 and 112 or 3464, 0)
                kotlin.jvm.internal.h_2.L(x.k1_2.l(companion, 8f), composerImpl, 6)
                // The text modifier comes from gf.n0_2.S with 4f. The text call below also passes
                // h2.l_2(3) and style fl.i_2.h, which the kind 1 text call does not.
                val textModifier = gf.n0_2.S(companion, 4f, 0.0f, 2)
                val textStyle = fl.i_2.h
                // The text flags are flags shr 6 and 14 or 432. With flags 896 this gives 14 or
                // 432, which is 446.
                v7_2.b(label, textModifier, fl.a_2.O, 0L, null, null, null, 0L, null, h2.l_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, flags shr 6 and 14 or 432, 1572864, 65016)
                ob.a_2.z(composerImpl, false, true, false, false)
            }
        }
    }
}
