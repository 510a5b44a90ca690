/*
 * Composable content with two modes. Modes 0 and 1 hand the stored lambda to b7_2.b with amount as
 * its first argument. Any other mode lays out a group holding a text label followed by a b2_2.b
 * call, and both receive amount as their color. The secondary constructor always pairs mode 2 with
 * a String, and the unchecked casts in invoke depend on that pairing of mode and content type.
 */
package app.transfer

import com.dorterel.transfer.R

class ExpiryLabelContent : (k0.j_2, Int) -> Unit {
    val mode: Int
    val amount: Long
    /**
     * Holds a composable lambda for modes 0 and 1 and a String for the other modes; invoke casts
     * it according to mode.
     */
    val content: Any?

    constructor(amount: Long, content: (k0.j_2, Int) -> Unit, mode: Int) {
        this.mode = mode
        this.amount = amount
        this.content = content
    }

    constructor(text: String, amount: Long) {
        this.mode = 2
        this.content = text
        this.amount = amount
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k0.j_2, flags: Int) {
        val jk = composer
        val gj = flags

        when (mode) {
            0, 1 -> {

                // The branch that only calls U() is taken when flags masked with 0xb equal 2 and
                // z() is true; for example, flags 6 masks to 2 and can take it, while flags 3
                // masks to 3 and always composes.
                if ((gj and 0xb) == 2 && (jk as k0.a0_2).z()) {
                    (jk as k0.a0_2).U()
                } else {
                    b7_2.b(amount, null,
                        null, content as (k0.j_2, Int) -> Unit, jk, 0, 6)
                }
            }

            else -> {

                if ((gj and 0xb) == 2 && (jk as k0.a0_2).z()) {
                    (jk as k0.a0_2).U()
                } else {
                    val companion = w0.i_2.A
                    val modifier: w0.l_2 = gf.n0_2.Q(companion, 8)
                    val verticalAlignment = tp.c_2.Q
                    val text = content as String
                    val color = amount
                    val composerImpl = jk as k0.a0_2
                    composerImpl.a0(693286680)
                    val measurePolicy = x.e1_2.a(x.n_2.a, verticalAlignment, composerImpl)
                    composerImpl.a0(-1323940314)

                    val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2

                    val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2

                    val viewConfiguration =
                        composerImpl.l(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.l2_2

                    val factory = q1.h_2.b
                    val skippableContent = androidx.compose.ui.layout.a_2.k(modifier)

                    // Layout nodes may only be emitted through the expected applier
                    if (composerImpl.a !is k0.d_2) {
                        com.bumptech.glide.e_2.p0()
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
                    ob.a_2.w(0, skippableContent, ob.a_2.r(composerImpl, viewConfiguration, q1.h_2.g, composerImpl), composerImpl, 2058660585)

                    val spacerModifier = x.g1_2.a.a(gf.n0_2.U(companion, 5, 0.0f, 0.0f, 0.0f, 14), 1.0f, false)

                    composerImpl.a0(-1533745267)
                    // An empty text falls back to the stored never-expiry label resource, while
                    // any non-empty text, even whitespace such as " " of length 1, is shown as
                    // given.
                    val heading =
                        if (text.length == 0) com.bumptech.glide.d_2.b1(R.string.core_transfer_content_transfer_expiry_label_never, composerImpl)
                        else text
                    composerImpl.s(false)

                    val style = com.bumptech.glide.e_2.n0(composerImpl).i
                    v7_2.b(heading, spacerModifier,
                            color, 0L, null, b2.d0_2.G, null, 0L, null, h2.l_2(3),
                            0L, 0, false, 0, 0, null, style, composerImpl, 196608, 0, 64984)

                    // This call receives the same color value as the text above it, so both share
                    // amount.
                    b2_2.b(ph.e_2.H(), null, null, color, composerImpl, 0x30, 0x4)

                    ob.a_2.z(composerImpl, false, true, false, false)
                }
            }
        }
    }
}
