/*
 * Holds the four required arguments of the sending-done screen and converts them to and from a
 * Bundle or a SavedStateHandle. The writers store each field under its property name, and the
 * readers read the same keys back. The readers reject a missing or null value with
 * IllegalArgumentException, so every key must be written for the read to succeed. A runtime check
 * of its class decides whether UploadState is stored as Parcelable or as Serializable, and the
 * same check guards reading it back.
 */
package com.dorterel.transfer.send.ui.done

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.dorterel.stormsdk.models.UploadState
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * All four properties are non-null and have no defaults, so every one of them must be supplied.
 */
public data class SendingDoneFragmentArgs(
  public val expirationDate: String,
  public val recipientsEmail: String,
  public val linkTransfer: String,
  public val state: UploadState,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("expirationDate", this.expirationDate)
    result.putString("recipientsEmail", this.recipientsEmail)
    result.putString("linkTransfer", this.linkTransfer)
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. An enum
    // falls into the Serializable branch because Java enums are Serializable. If neither check
    // passes, the call throws instead of returning the bundle.
    if (Parcelable::class.java.isAssignableFrom(UploadState::class.java)) {
      result.putParcelable("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UploadState::class.java)) {
      result.putSerializable("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(UploadState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-first choice as toBundle, so fromSavedStateHandle
   * can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("expirationDate", this.expirationDate)
    result.set("recipientsEmail", this.recipientsEmail)
    result.set("linkTransfer", this.linkTransfer)
    if (Parcelable::class.java.isAssignableFrom(UploadState::class.java)) {
      result.set("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UploadState::class.java)) {
      result.set("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(UploadState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SendingDoneFragmentArgs {
      // The class loader must be set before any read so that the bundle can unparcel an
      // UploadState value with this app's classes. Without it, a bundle restored from a parcel may
      // fail with ClassNotFoundException.
      bundle.setClassLoader(SendingDoneFragmentArgs::class.java.classLoader)
      val __expirationDate : String?
      if (bundle.containsKey("expirationDate")) {
        __expirationDate = bundle.getString("expirationDate")
        if (__expirationDate == null) {
          throw IllegalArgumentException("Argument \"expirationDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expirationDate\" is missing and does not have an android:defaultValue")
      }
      val __recipientsEmail : String?
      if (bundle.containsKey("recipientsEmail")) {
        __recipientsEmail = bundle.getString("recipientsEmail")
        if (__recipientsEmail == null) {
          throw IllegalArgumentException("Argument \"recipientsEmail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipientsEmail\" is missing and does not have an android:defaultValue")
      }
      val __linkTransfer : String?
      if (bundle.containsKey("linkTransfer")) {
        __linkTransfer = bundle.getString("linkTransfer")
        if (__linkTransfer == null) {
          throw IllegalArgumentException("Argument \"linkTransfer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"linkTransfer\" is missing and does not have an android:defaultValue")
      }
      val __state : UploadState?
      if (bundle.containsKey("state")) {
        // The class check repeats the one made when writing. A stored value of another type fails
        // at the cast with ClassCastException, not with IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(UploadState::class.java) ||
            Serializable::class.java.isAssignableFrom(UploadState::class.java)) {
          __state = bundle.get("state") as UploadState?
        } else {
          throw UnsupportedOperationException(UploadState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four values were present and non-null.
      return SendingDoneFragmentArgs(__expirationDate, __recipientsEmail, __linkTransfer, __state)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendingDoneFragmentArgs {
      // Checks the keys in the same order as fromBundle, so the first missing or null argument
      // decides which message is thrown. No class loader is set on this path.
      val __expirationDate : String?
      if (savedStateHandle.contains("expirationDate")) {
        __expirationDate = savedStateHandle["expirationDate"]
        if (__expirationDate == null) {
          throw IllegalArgumentException("Argument \"expirationDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expirationDate\" is missing and does not have an android:defaultValue")
      }
      val __recipientsEmail : String?
      if (savedStateHandle.contains("recipientsEmail")) {
        __recipientsEmail = savedStateHandle["recipientsEmail"]
        if (__recipientsEmail == null) {
          throw IllegalArgumentException("Argument \"recipientsEmail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipientsEmail\" is missing and does not have an android:defaultValue")
      }
      val __linkTransfer : String?
      if (savedStateHandle.contains("linkTransfer")) {
        __linkTransfer = savedStateHandle["linkTransfer"]
        if (__linkTransfer == null) {
          throw IllegalArgumentException("Argument \"linkTransfer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"linkTransfer\" is missing and does not have an android:defaultValue")
      }
      val __state : UploadState?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(UploadState::class.java) ||
            Serializable::class.java.isAssignableFrom(UploadState::class.java)) {
          __state = savedStateHandle["state"]
        } else {
          throw UnsupportedOperationException(UploadState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return SendingDoneFragmentArgs(__expirationDate, __recipientsEmail, __linkTransfer, __state)
    }
  }
}
