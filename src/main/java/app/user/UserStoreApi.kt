package app.user

import com.dorterel.transfer.core.models.user.User
import kotlinx.coroutines.flow.Flow

/** The stored signed-in user; [UserStore] keeps it in a proto DataStore. */
interface UserStoreApi {
    fun dataFlow(): Flow<User>

    suspend fun readData(): User

    suspend fun updateUser(user: User)
}
