/*
 * Navigation action to the open_home destination that carries two boolean flags, askForReview and
 * showSales. getArguments writes both flags into a Bundle under those same keys. Equality, hashing
 * and the string form depend only on the two flags, so equal directions yield the same argument
 * values.
 */
package navigation;

import android.os.Bundle;

import com.dorterel.transfer.R;

import androidx.navigation.NavDirections;

public final class OpenHomeDirections implements NavDirections {
    public final boolean askForReview;
    public final boolean showSales;

    public OpenHomeDirections(boolean askForReview, boolean showSales) {
        this.askForReview = askForReview;
        this.showSales = showSales;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so changing a returned bundle does not affect this
        // object.
        Bundle bundle = new Bundle();
        bundle.putBoolean("askForReview", this.askForReview);
        bundle.putBoolean("showSales", this.showSales);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.open_home;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 1 or 0. For example, askForReview true and showSales false gives 1*31
        // + 0 = 31, and both true give 32.
        int askForReviewHash = this.askForReview ? 1 : 0;
        int result = (askForReviewHash != 0 ? 1 : askForReviewHash) * 31;
        int showSalesHash = this.showSales ? 1 : 0;
        return result + (showSalesHash == 0 ? showSalesHash : 1);
    }

    @Override
    public final String toString() {
        return "OpenHome(askForReview=" + this.askForReview + ", showSales=" + this.showSales + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenHomeDirections)) {
            return false;
        }
        OpenHomeDirections openHomeDirections = (OpenHomeDirections) obj;
        if (this.askForReview != openHomeDirections.askForReview) {
            return false;
        }
        if (this.showSales != openHomeDirections.showSales) {
            return false;
        }
        return true;
    }
}
