/*
 * Keeps the arguments of one h_2.o call and replays them in the order enabled, label, modifier,
 * checked, passing changed with its low bit set.
 */
package app.ui.filelist

internal class ToggleRow(
    val enabled: Boolean,
    val label: String,
    val modifier: w0.l_2,
    val checked: Boolean,
    val changed: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.j_2(2), cp.n_2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        kotlin.jvm.internal.h_2.o(this.enabled, this.label, this.modifier, this.checked, composer as k0.j_2, changed or 1, this.defaultFlags)
        return qo.o_2.a
    }
}
