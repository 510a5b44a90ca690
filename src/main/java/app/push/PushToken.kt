package app.push

/**
 * The FCM token kept in fcm_token_preferences.pb; [flag] tells whether it was already sent to the
 * backend (a sent token is not sent again).
 */
data class PushToken(val token: String, val flag: Boolean)
