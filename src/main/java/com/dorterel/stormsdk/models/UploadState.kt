/*
 * Lists upload stages from preparing through transferring and finalising to two done states.
 */
package com.dorterel.stormsdk.models

enum class UploadState {
    PREPARING,
    TRANSFERRING,
    FINALISING,
    DONE,
    DONE_WITH_TIMEOUT
}
