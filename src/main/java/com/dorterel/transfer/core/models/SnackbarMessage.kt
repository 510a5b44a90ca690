/*
 * Describes a snackbar: a message resource, an optional action label and callback, a required
 * dismiss callback, and a duration that defaults to Indefinite.
 */
package com.dorterel.transfer.core.models

import androidx.annotation.StringRes

import androidx.compose.material.SnackbarDuration

data class SnackbarMessage(
    @StringRes val messageId: Int,
    @StringRes val actionId: Int? = null,
    val action: (() -> Unit)? = null,
    val dismiss: () -> Unit,
    val duration: SnackbarDuration = SnackbarDuration.Indefinite
)
