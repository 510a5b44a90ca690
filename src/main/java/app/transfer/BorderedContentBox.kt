/*
 * Lays out a box around the summary content, using a modifier derived from the caller's modifier
 * and translationY. The box policy, density and layout direction go to E0 under separate q1.h_2
 * keys. summary is then passed to b7_2.b with a color chosen by isContentHidden, and ob.a_2.z ends
 * the sequence.
 */
package app.transfer

class BorderedContentBox(
    val translationY: Float,
    val visibility: q6,
    val isContentHidden: Boolean,
    val gapLength: Int,
    flags: Int,
    val summary: (k0.j_2, Int) -> Unit
) : (w0.l_2, k0.j_2, Int) -> Unit {

    override fun invoke(p0: w0.l_2, p1: k0.j_2, p2: Int) {
        val modifier = p0
        val jk = p1
        val gj = p2

        var fromSuccess = gj

        // If the 0xe bits of the incoming flags are clear, 4 or 2 is ORed in depending on
        // jk.f(modifier); for example, flags 0x10 with f returning false becomes 0x12.
        if ((gj and 0xe) == 0) {
            fromSuccess = fromSuccess or if ((jk as k0.a0_2).f(modifier)) 4 else 2
        }

        // This branch, which only calls U(), is taken when the masked value is exactly 0x12 and
        // z() is true; 0x12 qualifies, but 0x14 masks to 0x10 and does not.
        if ((fromSuccess and 0x5b) == 0x12 && (jk as k0.a0_2).z()) {
            (jk as k0.a0_2).U()
        } else {
            val alphaModifier = androidx.compose.ui.draw.a_2.a(modifier, translationY)

            val content = summary

            val composerImpl = jk as k0.a0_2
            composerImpl.a0(733328855)

            val kBox = x.t_2.c(tp.c_2.H, false, jk)
            composerImpl.a0(-1323940314)
            val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as j2.b_2
            val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as j2.j_2
            val viewConfiguration =
                composerImpl.l(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.l2_2
            val factory = q1.h_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.k(alphaModifier)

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

            com.bumptech.glide.e_2.E0(jk, kBox, q1.h_2.e)
            com.bumptech.glide.e_2.E0(jk, density, q1.h_2.d)
            com.bumptech.glide.e_2.E0(jk, layoutDirection, q1.h_2.f)

            ob.a_2.v(0, skippableContent, ob.a_2.q(jk, viewConfiguration, q1.h_2.g, composerImpl, jk),
                jk, composerImpl, 2058660585)

            val colors = visibility as r0_2

            composerImpl.a0(264799724)
            // The color is colors.t while content is hidden and colors.u otherwise, and it is read
            // back as field a of the state returned by e_2.A0.
            val color = if (isContentHidden) colors.t else colors.u
            val colorState = com.bumptech.glide.e_2.A0(b1.r_2(color), composerImpl)
            composerImpl.s(false)

            // The last flags argument keeps only bits 10 to 12 of gapLength after the shift; for
            // example, gapLength 0x70000 yields 0x1c00.
            b7_2.b((colorState.value as b1.r_2).a, com.bumptech.glide.e_2.n0(jk).g, null, content, jk,
                (gapLength shr 6) and 0x1c00, 4)

            ob.a_2.z(composerImpl, false, true, false, false)
        }
    }
}
