/*
 * Forwards every stored argument and the composer to z4_2.b in declaration order, with
 * changedFlags ORed with 1 before passing through e_2.H0, and defaultFlags unchanged.
 */
package app.transfer

class RenderTransferContent(
    val theme: o4_2,
    val externalContent: w0.l_2,
    val isTopSpacerEnabled: Boolean,
    val isTransformableStateRequired: b1.g0_2,
    val r: Long,
    val s: Long,
    val t: Long,
    val u: Float,
    val changedFlags: Int,
    val defaultFlags: Int
)
    : (k0.j_2, Int) -> Unit {

    override fun invoke(composer: k0.j_2, comilitionFlags: Int) {
        val jk = composer

        z4_2.b(theme, externalContent, isTopSpacerEnabled,
            isTransformableStateRequired, r, s, t, u, jk,
            com.bumptech.glide.e_2.H0(changedFlags or 1), defaultFlags)
    }
    
}
