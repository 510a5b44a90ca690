/*
 * Lists the navigation targets reachable from the sending-done screen. Every function only
 * forwards to a shared global action or to MenuDirections, so this screen defines no action of its
 * own.
 */
package com.dorterel.transfer.send.ui.done

import menu.MenuDirections
import navigation.OpenHomeDirections as OpenHomeAction
import navigation.OpenIntroductionDirections as OpenIntroductionAction
import navigation.OpenTransferOverviewDirections as OpenTransferOverviewAction
import androidx.navigation.NavDirections

public class SendingDoneFragmentDirections private constructor() {
  public companion object {
    /**
     * Both flags default to false, so openHome() with no arguments builds the home action with
     * askForReview and showSales both off.
     */
    public fun openHome(askForReview: Boolean = false, showSales: Boolean = false): NavDirections
        = OpenHomeAction(
      askForReview, showSales)

    public fun openIntroduction(deepLink: String? = null): NavDirections = OpenIntroductionAction(
      deepLink)

    public fun openTransferOverview(askForReview: Boolean = false, showSales: Boolean = false):
        NavDirections = OpenTransferOverviewAction(
      askForReview, showSales)

    public fun openDebugMenu(): NavDirections = MenuDirections.debugMenu()

    public fun openReportIssue(): NavDirections = MenuDirections.reportIssue()
  }
}
