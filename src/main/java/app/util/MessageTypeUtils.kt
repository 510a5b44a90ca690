package app.util

/** The type of a message a web page posts to the app; only token requests are answered. */
enum class WebMessageType {
    TOKEN_REQUEST,
    UNKNOWN,
}

object MessageTypeUtils {
    @JvmStatic
    fun parseType(type: String): WebMessageType =
        WebMessageType.values().firstOrNull { it.name == type } ?: WebMessageType.UNKNOWN
}
