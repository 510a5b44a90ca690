/*
 * Holds one transfer's metadata and writes its Parcel form by hand so it can be passed between
 * Android components. writeToParcel and createFromParcel must keep the same field order: id, from,
 * file count, then each FileItem, the strings, size, and the two flags. Two helpers derive status
 * from the fields.
 */
package com.dorterel.transfer.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Transfer(
  val id: String,
  val from: String,
  val files: List<FileItem>,
  val expiresAt: String,
  val uploadedAt: String,
  val state: String,
  val size: Long,
  val message: String,
  val displayName: String,
  val shortenedUrl: String,
  val recommendedFileName: String,
  val passwordProtected: Boolean,
  val isPaid: Boolean,
) : Parcelable {

  /**
   * An empty from marks a link transfer, so from = "" gives true.
   */
  fun isLinkTransfer(): Boolean = from.isEmpty()
  fun isProcessing(): Boolean = state == TransferState.PROCESSING.value

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(from)
    // The count goes first so createFromParcel knows how many FileItem records to read before
    // expiresAt.
    parcel.writeInt(files.size)
    files.forEach {
      it.writeToParcel(parcel, flags)
    }
    parcel.writeString(expiresAt)
    parcel.writeString(uploadedAt)
    parcel.writeString(state)
    parcel.writeLong(size)
    parcel.writeString(message)
    parcel.writeString(displayName)
    parcel.writeString(shortenedUrl)
    parcel.writeString(recommendedFileName)
    // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any nonzero
    // value as true.
    parcel.writeInt(if (passwordProtected) 1 else 0)
    parcel.writeInt(if (isPaid) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Transfer> {
    override fun createFromParcel(parcel: Parcel): Transfer {
      val id = parcel.readString()
      val from = parcel.readString()
      val filesSize = parcel.readInt()
      val files = mutableListOf<FileItem>()
      repeat(filesSize) {
        // kotlinx.parcelize supplies FileItem's Creator, which must read exactly what
        // FileItem.writeToParcel wrote.
        files.add(parcelableCreator<FileItem>().createFromParcel(parcel))
      }
      val expiresAt = parcel.readString()
      val uploadedAt = parcel.readString()
      val state = parcel.readString()
      val size = parcel.readLong()
      val message = parcel.readString()
      val displayName = parcel.readString()
      val shortenedUrl = parcel.readString()
      val recommendedFileName = parcel.readString()
      val passwordProtected = parcel.readInt() != 0
      val isPaid = parcel.readInt() != 0
      // Each string is asserted non-null, so a parcel holding a null string throws
      // NullPointerException here.
      return Transfer(
        id!!,
        from!!,
        files,
        expiresAt!!,
        uploadedAt!!,
        state!!,
        size,
        message!!,
        displayName!!,
        shortenedUrl!!,
        recommendedFileName!!,
        passwordProtected,
        isPaid
      )
    }

    override fun newArray(size: Int): Array<Transfer?> {
      return arrayOfNulls(size)
    }
  }
}
