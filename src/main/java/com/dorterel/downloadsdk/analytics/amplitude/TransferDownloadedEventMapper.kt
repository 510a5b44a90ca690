/*
 * Turns a download kind, a transfer kind and a file count into a TransferDownloadedEvent, passing
 * each enum's string value rather than the enum itself.
 */
package com.dorterel.downloadsdk.analytics.amplitude

object TransferDownloadedEventMapper {
  fun toEvent(downloadType: DownloadType, transferType: TransferType, filesNumber: Int) =
      TransferDownloadedEvent(downloadType.value, transferType.value, filesNumber)

  enum class DownloadType(val value: String) {
    PARTIAL("Partial"),
    FULL("Full")
  }
  enum class TransferType(val value: String) {
    LINK("Link"),
    EMAIL("Email")
  }
}
