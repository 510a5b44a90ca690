/*
 * Captures every argument of one j1.c_2.e call, a CardItem and six Long values among them, so the
 * call can be repeated later with only a composer.
 */
package app.ui.filelist

import app.ui.model.CardItem

internal class ColoredCard(
    val modifier: w0.l_2,
    val shape: CardItem,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val disabledColor: Long,
    val focusColor: Long,
    val pressedColor: Long,
    val content: cp.k_2,
    val changed: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.j_2(2), cp.n_2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The flags argument of invoke is ignored; changed goes on with bit 0 set, so 0x10 becomes
        // 0x11.
        j1.c_2.e(this.modifier, this.shape, this.backgroundColor, this.contentColor, this.borderColor, this.disabledColor, this.focusColor, this.pressedColor, this.content, composer as k0.j_2, changed or 1, this.defaultFlags)
        return qo.o_2.a
    }
}
