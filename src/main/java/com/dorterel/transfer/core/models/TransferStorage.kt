package com.dorterel.transfer.core.models

/** Class for storing max amount of bytes that can be accommodated in a transfer. */
sealed class TransferStorage {
  object Unlimited : TransferStorage()
  class SizeLimit(val bytes: Long) : TransferStorage()
}
