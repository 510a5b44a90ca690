/*
 * Emits the signed-out auth state once to the given collector.
 */
package app.session

import kotlinx.coroutines.flow.FlowCollector
import state.AuthState

class SignedOutEmitter {
  suspend operator fun invoke(collector: FlowCollector<Any>) {
    collector.emit(AuthState.SIGNED_OUT)
  }
}
