/*
 * Builds the navigation actions that lead away from the uploading-transfer screen. The private
 * constructor leaves only the companion's factory methods, each returning a NavDirections. Most of
 * them hand off to shared direction classes for home, introduction, transfer overview and the
 * menu. openSendingDone instead wraps its four values in OpenSendingDone, which packs them into a
 * Bundle under its own action id.
 */
package com.dorterel.transfer.send.ui.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorterel.stormsdk.models.UploadState
import com.dorterel.transfer.R
import java.io.Serializable
import menu.MenuDirections
import navigation.OpenHomeDirections as OpenHome
import navigation.OpenIntroductionDirections as OpenIntroduction
import navigation.OpenTransferOverviewDirections as OpenTransferOverview

public class UploadingTransferFragmentDirections private constructor() {
  public companion object {
    /**
     * Both flags default to false and are passed unchanged to the shared home action.
     */
    public fun openHome(askForReview: Boolean = false, showSales: Boolean = false): NavDirections =
        OpenHome(askForReview, showSales)

    public fun openIntroduction(deepLink: String? = null): NavDirections =
        OpenIntroduction(deepLink)

    public fun openSendingDone(
      expirationDate: String,
      recipientsEmail: String,
      linkTransfer: String,
      state: UploadState,
    ): NavDirections = OpenSendingDone(
      expirationDate,
      recipientsEmail,
      linkTransfer,
      state,
    )

    public fun openTransferOverview(askForReview: Boolean = false, showSales: Boolean = false):
        NavDirections = OpenTransferOverview(askForReview, showSales)

    public fun openDebugMenu(): NavDirections = MenuDirections.debugMenu()

    public fun openReportIssue(): NavDirections = MenuDirections.reportIssue()
  }

  public data class OpenSendingDone(
    public val expirationDate: String,
    public val recipientsEmail: String,
    public val linkTransfer: String,
    public val state: UploadState,
  ) : NavDirections {
    /**
     * The navigation controller matches this id against the graph to choose the destination that
     * receives the arguments.
     */
    public override val actionId: Int = R.id.open_sending_done

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each read of arguments builds a new Bundle, and the keys must match the argument names
        // the destination reads.
        val result = Bundle()
        result.putString("expirationDate", this.expirationDate)
        result.putString("recipientsEmail", this.recipientsEmail)
        result.putString("linkTransfer", this.linkTransfer)
        // The check is on the UploadState class, not the runtime value. Parcelable is tested
        // first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UploadState::class.java)) {
          result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UploadState::class.java)) {
          result.putSerializable("state", this.state as Serializable)
        } else {
          // This branch throws on every read of arguments, so navigating with this action cannot
          // proceed.
          throw UnsupportedOperationException(UploadState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
