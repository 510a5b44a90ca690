/*
 * Turns each emitted user into a boolean for the downstream collector: true only when the user id
 * is nonzero and the stored access token is not blank.
 */
package app.session

import auth.tokens.CredentialsPreferences
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.FlowCollector

class VerifiedUserFilter(
  private val collector: FlowCollector<Any>,
  private val settings: CollectorFactory,
  private val mode: Int
) : FlowCollector<User> {
  override suspend fun emit(value: User) {
    // Mode 0 skips the verification check; any other mode also requires the user to be verified.
    when (mode) {
      0 -> collector.emit(value.id != 0 && !(settings.store as CredentialsPreferences).accessToken.isBlank())
      else -> collector.emit(value.id != 0 && value.isVerified && !(settings.store as CredentialsPreferences).accessToken.isBlank())
    }
  }
}
