package useractions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The store of the user's actions (the "user_actions" preferences). */
class TransferCache(val dataStore: DataStore<Preferences>)
