/*
 * Captures the arguments of one j1.c_2.b call, with two strings, a line count, a style, two
 * booleans and an e0.v0_2 among them, so it can be replayed with a composer.
 */
package app.ui.filelist

internal class StyledText(
    val modifier: w0.l_2,
    val text: String,
    val contentDescription: String,
    val maxLines: Int,
    val textStyle: w1.a0_2,
    val softWrap: Boolean,
    val overflowVisible: Boolean,
    val colorOverride: e0.v0_2,
    val onClick: cp.k_2,
    val changed: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.j_2(2), cp.n_2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The flags argument is ignored, changed goes on as changed or 1, and the result is always
        // qo.o_2.a.
        j1.c_2.b(this.modifier, this.text, this.contentDescription, this.maxLines, this.textStyle, this.softWrap, this.overflowVisible, this.colorOverride, this.onClick, composer as k0.j_2, changed or 1, this.defaultFlags)
        return qo.o_2.a
    }
}
