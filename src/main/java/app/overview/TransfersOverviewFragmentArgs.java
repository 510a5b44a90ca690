/*
 * Navigation arguments for the transfers overview. The two flags are read from a Bundle, with
 * false used for any absent key, and are compared, hashed and printed by value.
 */
package app.overview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TransfersOverviewFragmentArgs implements NavArgs {
    public final boolean askForReview;
    public final boolean showSales;

    public TransfersOverviewFragmentArgs(boolean askForReview, boolean showSales) {
        this.askForReview = askForReview;
        this.showSales = showSales;
    }

    public static final TransfersOverviewFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before any lookup lets the bundle unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(TransfersOverviewFragmentArgs.class.getClassLoader());
        // A missing key defaults to false, so an empty bundle yields askForReview=false and
        // showSales=false.
        boolean askForReview = bundle.containsKey("askForReview") ? bundle.getBoolean("askForReview") : false;
        boolean showSales = bundle.containsKey("showSales") ? bundle.getBoolean("showSales") : false;
        return new TransfersOverviewFragmentArgs(askForReview, showSales);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransfersOverviewFragmentArgs)) {
            return false;
        }
        TransfersOverviewFragmentArgs other = (TransfersOverviewFragmentArgs) o;
        boolean askForReview = other.askForReview;
        if (this.askForReview != askForReview) {
            return false;
        }
        return showSales == other.showSales;
    }

    @Override
    public final int hashCode() {
        int askForReview = this.askForReview ? 1 : 0;
        // Each flag maps to 1 or 0, and the first is scaled by 31. So askForReview=true with
        // showSales=false hashes to 31, both true hash to 32, and askForReview=false with
        // showSales=true hashes to 1.
        int result = (askForReview != 0 ? 1 : askForReview) * 31;
        int showSales = this.showSales ? 1 : 0;
        return result + (showSales == 0 ? showSales : 1);
    }

    @Override
    public final String toString() {
        return "TransfersOverviewFragmentArgs(askForReview=" + askForReview + ", showSales=" + showSales + ")";
    }
}
