/*
 * Navigation action to the open_introduction destination that carries one optional deepLink
 * string, stored in the argument Bundle under the key deepLink. A null deepLink is accepted
 * everywhere: it is put into the bundle as null, hashes to 0 and prints as null.
 */
package navigation;

import android.os.Bundle;

import com.dorterel.transfer.R;

import androidx.navigation.NavDirections;

public final class OpenIntroductionDirections implements NavDirections {
    public final String deepLink;

    public OpenIntroductionDirections(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("deepLink", this.deepLink);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.open_introduction;
    }

    @Override
    public final int hashCode() {
        // Mirrors the Objects.equals check in equals, so any two equal directions hash alike. Null
        // gives 0, and otherwise the string's own hash is used.
        String str = this.deepLink;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenIntroduction(deepLink=" + this.deepLink + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenIntroductionDirections)) {
            return false;
        }
        OpenIntroductionDirections openIntroductionDirections = (OpenIntroductionDirections) obj;
        // Equality rests only on deepLink (null equals null).
        if (!java.util.Objects.equals(this.deepLink, openIntroductionDirections.deepLink)) {
            return false;
        }
        return true;
    }
}
