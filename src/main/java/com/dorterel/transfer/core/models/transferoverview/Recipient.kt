/*
 * Recipient is flattened into an Android Parcel and rebuilt from one field by field, so
 * writeToParcel and createFromParcel must keep the same order: id, email, securityHash, then the
 * flag.
 */
package com.dorterel.transfer.core.models.transferoverview

import android.os.Parcel
import android.os.Parcelable

data class Recipient(
    val id: String?,
    val email: String,
    val securityHash: String?,
    val isTransferDownloaded: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(securityHash)
        // Parcel has no Boolean write here, so the flag goes out as 1 or 0; reading treats any
        // nonzero as true.
        parcel.writeInt(if (isTransferDownloaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Recipient> {
        override fun createFromParcel(parcel: Parcel): Recipient {
            // Reads must mirror the write order, and email must not be null or the !! throws.
            return Recipient(
                id = parcel.readString(),
                email = parcel.readString()!!,
                securityHash = parcel.readString(),
                isTransferDownloaded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Recipient?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the Parcelable contract looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Recipient> = Creator()
    }
}
