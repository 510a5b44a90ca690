/*
 * Pairs a transfer id with its metadata body and parcels both, writing the id string and then the
 * body through writeParcelable.
 */
package com.dorterel.transfer.core.models

import android.os.Parcel
import android.os.Parcelable

import com.dorterel.transfer.core.api.requests.metadata.BaseTransferMetadataBody

data class TransferDetails(
  val transferId: String,
  val transferMetadataBody: BaseTransferMetadataBody,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(transferId)
    parcel.writeParcelable(transferMetadataBody, flags)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<TransferDetails> {
    override fun createFromParcel(parcel: Parcel): TransferDetails {
      // The class loader lets readParcelable find the body's class, and the assertions throw if
      // either value comes back null.
      return TransferDetails(
        transferId = parcel.readString()!!,
        transferMetadataBody = parcel.readParcelable<BaseTransferMetadataBody>(TransferDetails::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<TransferDetails?> {
      return arrayOfNulls(size)
    }
  }
}
