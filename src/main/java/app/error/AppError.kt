package app.error

/** An error shown to the user; [code] names it in the "Error Shown" event. */
abstract class AppError(val code: String, private val reason: String?) {
    fun text(): String? = reason
}

class GenericError(reason: String?) : AppError("Generic", reason)

class OfflineError(reason: String?) : AppError("Offline", reason)
