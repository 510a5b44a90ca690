/*
 * Serves as one flow step chosen by arrayOfType. Type 0 turns a caught throwable into an Error
 * state, and type 1 forwards only users with an email. Any other type applies a suspend transform
 * held in value and emits its result.
 */
package app.ui.state

import account.AccountViewModel
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.FlowCollector
import validation.ValidationAction

internal class EmitSuspendLambda(private val arrayOfType: Int, private val value: Any?) {
    public suspend operator fun invoke(collector: FlowCollector<Any?>, it: Any?): Any {
        when (arrayOfType) {
            0 -> {
                val cause = it as Throwable

                // Error, IllegalStateException and IllegalArgumentException propagate. Any other
                // throwable is emitted as Error(value, null, cause), so a failed load ends as a
                // state.
                when (cause) {
                    is kotlin.Error, is IllegalStateException, is IllegalArgumentException -> throw cause
                    else -> collector.emit(Error(value, null, cause))
                }
                return Unit
            }
            1 -> {
                val user = it as User
                // A blank email emits nothing; the view model instead gets MissingEmail through
                // trySend, which does not suspend.
                if (!user.email.isBlank()) {
                    collector.emit(user)
                } else {
                    (value as AccountViewModel).actionChannel.trySend(ValidationAction.MissingEmail)
                }

                // Returns true for both outcomes, where the other branches return Unit.
                return true
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = value as suspend (Any?) -> Any?
                collector.emit(transform(it))
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val args = it as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                val transform = value as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
                return Unit
            }
        }
    }
}
