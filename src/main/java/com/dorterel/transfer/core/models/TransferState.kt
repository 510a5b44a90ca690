/*
 * Maps state strings to enum values.
 */
package com.dorterel.transfer.core.models

enum class TransferState(val value: String) {
  DOWNLOADABLE("downloadable"),
  PROCESSING("processing");

  companion object {
    /**
     * Unknown strings fall back to DOWNLOADABLE, so "processing" gives PROCESSING and "other"
     * gives DOWNLOADABLE.
     */
    fun toTransferState(value: String): TransferState {
      TransferState.values().forEach { transferState ->
        if (transferState.value == value) {
          return transferState
        }
      }
      return DOWNLOADABLE
    }
  }
}
