/*
 * Click callback that either resets a flag through onChange(false) or runs onAction, depending on
 * condition.
 */
package app.ui.filelist

class ConditionalAction(
    val condition: Boolean,
    val onChange: Function1<Boolean, Unit>,
    val onAction: Function0<Unit>,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            // A true condition only calls onChange with false and never onAction; a false one only
            // calls onAction.
            0 -> if (condition) onChange.invoke(false) else onAction.invoke()
            else -> if (condition) onChange.invoke(false) else onAction.invoke()
        }
        return Unit
    }
}
