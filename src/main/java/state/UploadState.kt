package state

/** What UploadViewModel's uploads show: INITIAL until one starts, Loading, then Failed or [UploadOutcome.Succeeded]. */
sealed interface UploadOutcome {
    object Succeeded : UploadOutcome
}

enum class UploadState : UploadOutcome { INITIAL, Loading, Failed }
