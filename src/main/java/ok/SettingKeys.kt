package ok

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Keys of the user-actions preferences (user_actions). Only [flag] is read in the tree
 * (UserFlowCollector); its stored name follows the member's name, as nothing in the tree writes it.
 */
object SettingKeys {
    val flag = booleanPreferencesKey("flag")
}
