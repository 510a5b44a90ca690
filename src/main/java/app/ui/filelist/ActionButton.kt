/*
 * Stores the arguments of one h_2.l call so it can be replayed later; invoke casts the composer to
 * k0.j_2, passes changed with its low bit set and returns qo.o_2.a.
 */
package app.ui.filelist

internal class ActionButton(
    val modifier: w0.l_2,
    val text: String,
    val startDelay: Long,
    val duration: Long,
    val enabled: Boolean,
    val onClick: cp.a_2,
    val changed: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.j_2(2), cp.n_2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        kotlin.jvm.internal.h_2.l(this.modifier, this.text, this.startDelay, this.duration, this.enabled, this.onClick, composer as k0.j_2, changed or 1, this.defaultFlags)
        return qo.o_2.a
    }
}
