/*
 * Navigation action to the open_transfer_overview destination that carries the same askForReview
 * and showSales flags as OpenHomeDirections, under the same Bundle keys. Only the action id and
 * the name in toString differ. Because of the instanceof check, the two types never compare equal,
 * even with identical flags, although their hash codes match.
 */
package navigation;

import android.os.Bundle;

import com.dorterel.transfer.R;

import androidx.navigation.NavDirections;

public final class OpenTransferOverviewDirections implements NavDirections {
    public final boolean askForReview;
    public final boolean showSales;

    public OpenTransferOverviewDirections(boolean askForReview, boolean showSales) {
        this.askForReview = askForReview;
        this.showSales = showSales;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle on every call, holding both flags.
        Bundle bundle = new Bundle();
        bundle.putBoolean("askForReview", this.askForReview);
        bundle.putBoolean("showSales", this.showSales);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.open_transfer_overview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTransferOverviewDirections)) {
            return false;
        }
        // The instanceof check above has already rejected null and OpenHomeDirections, so only the
        // two flags decide.
        OpenTransferOverviewDirections openTransferOverviewDirections = (OpenTransferOverviewDirections) obj;
        if (this.askForReview != openTransferOverviewDirections.askForReview) {
            return false;
        }
        if (this.showSales != openTransferOverviewDirections.showSales) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same scheme as equals: each flag becomes 1 or 0. For example, false and true gives 0*31
        // + 1 = 1, so only the values 0, 1, 31 and 32 occur.
        int askForReviewHash = this.askForReview ? 1 : 0;
        int result = (askForReviewHash != 0 ? 1 : askForReviewHash) * 31;
        int showSalesHash = this.showSales ? 1 : 0;
        return result + (showSalesHash == 0 ? showSalesHash : 1);
    }

    @Override
    public final String toString() {
        return "OpenTransferOverview(askForReview=" + this.askForReview + ", showSales=" + this.showSales + ")";
    }
}
