/*
 * Filters or maps each emitted value by caseIndex before forwarding it upstream. Cases 0 and 1
 * drop empty maps and true booleans. Cases 2 to 8 turn push tokens, preferences or users into
 * derived values. Case 9 checks for cancellation first, and any other index flattens an emitted
 * Flow into upstream.
 */
package app.transfer

import androidx.datastore.preferences.core.Preferences
import com.dorterel.transfer.core.models.TransferStorage
import com.dorterel.transfer.core.models.user.User
import app.push.PushToken
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ok.SettingKeys

// One collector class shared by several flow operators; caseIndex picks the operator.
class UserFlowCollector(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    suspend fun collectFrom(flow: Flow<Any?>) {
        upstream.emitAll(flow)
    }

    override suspend fun emit(input: Any?) {
        when (caseIndex) {
            0    -> if ((input as Map<*, *>).isNotEmpty()) upstream.emit(input)
            1    -> if (!(input as Boolean)) upstream.emit(input)

            2    -> {
                val tokenResult = input as PushToken
                // Re-wraps the token and flag into a new PushToken rather than forwarding the
                // input itself.
                upstream.emit(PushToken(tokenResult.token, tokenResult.flag))
            }
            3    -> upstream.emit((input as Preferences)[SettingKeys.flag] ?: false)
            4    -> {
                val sizeLimit = (input as User).memberships[0].account.transferLimit
                // A null or zero limit on the first membership becomes Unlimited; for example, 0L
                // gives Unlimited and 500L gives SizeLimit(500).
                upstream.emit(if (sizeLimit == null || sizeLimit == 0L) {
                    TransferStorage.Unlimited
                } else {
                    TransferStorage.SizeLimit(sizeLimit)
                })
            }
            5    -> upstream.emit((input as User).hasProSubscription())
            6    -> upstream.emit((input as User).profilePicture)
            7    -> upstream.emit((input as User).resolvePlanTier())
            8    -> upstream.emit((input as User).run { email.isNotBlank() && isVerified })
            9    -> {
                // Throws CancellationException if the collecting coroutine has been cancelled, so
                // no value is forwarded after cancellation.
                currentCoroutineContext().ensureActive()
                upstream.emit(input)
            }
            else -> collectFrom(input as Flow<Any?>)
        }
    }
}
