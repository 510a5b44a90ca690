/*
 * Writes a fully filled User through UserStore over the app's userDataStore and reads it back,
 * comparing a few fields first and then the whole object.
 */
package app.user

import android.content.Context
import app.di2.userDataStore
import com.dorterel.transfer.core.models.user.Account
import com.dorterel.transfer.core.models.user.Membership
import com.dorterel.transfer.core.models.user.Subscription
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.models.user.UserRules
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserStoreRoundTripTest {
    @Test
    fun updatedUserReadsBack() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val subscription = Subscription(9, "2027-01-01T00:00:00Z", "month", "card", "active")
        // Values such as 2,000,000,000,000 exceed Int's 2,147,483,647, so they check that the
        // stored longs keep their full width.
        val account = Account(7, true, 2_000_000_000_000L, 250_000_000_000L, 1_024L, "rc-42", subscription)
        val user = User(
            42, "ann@example.test", "Ann", "Lee", true, "http://127.0.0.1/ann.png", true,
            "2026-12-01T10:00:00Z", "one_week", "pro", listOf(Membership(3, "owner", false, account, "ann")),
            UserRules("one_week"),
        )
        val store: UserStoreApi = UserStore(context.userDataStore)

        store.updateUser(user)

        val read = store.readData()
        // Field checks come first so a failure names the field that did not come back; the
        // equality at the end covers the rest.
        assertEquals(user.id, read.id)
        assertEquals(user.email, read.email)
        assertEquals(user.isVerified, read.isVerified)
        assertEquals(user.planTier, read.planTier)
        assertEquals(user, read)
    }
}
