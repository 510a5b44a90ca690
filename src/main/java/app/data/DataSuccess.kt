package app.data

import com.dorterel.transfer.core.models.user.User

/** A load of the user that succeeded. */
class DataSuccess(val user: User)
