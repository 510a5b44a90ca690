/*
 * Converts each emitted UserProfile into a User through UserStore.toUser with the given mapper,
 * then forwards it to the wrapped collector in the same order.
 */
package app.user

import app.account.UserProfile
import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserMappingCollector(
	private val collector: FlowCollector<User>,
	private val mapper: UserStore,
) : FlowCollector<UserProfile> {
	override suspend fun emit(value: UserProfile) {
		collector.emit(UserStore.toUser(mapper, value))
	}
}
