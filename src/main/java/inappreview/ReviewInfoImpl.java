/*
 * Holds a PendingIntent together with an isNoOp flag as the value of an in-app review request. The
 * constructor refuses a null intent, so equals, hashCode and toString read it without their own
 * null checks. Equality and hashing both combine the intent with the flag.
 */
package inappreview;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoImpl extends ReviewInfo {

    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfo) {
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            // Two instances are equal when their intents are equal and their flags match.
            return this.pendingIntent.equals(((ReviewInfoImpl) reviewInfo).pendingIntent) && this.isNoOp == ((ReviewInfoImpl) reviewInfo).isNoOp;

        }
        return false;
    }

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean z) {
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.isNoOp = z;
            return;
        }
        throw new NullPointerException("Null pendingIntent");
    }

    @Override
    public int hashCode() {
        // Mixes the intent's hash with the flag, which contributes 1231 when true and 1237 when
        // false, after XOR and multiplying by 1000003.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.pendingIntent);
        boolean z = this.isNoOp;
        // The buffer is sized for the intent's text plus 40 characters for the fixed labels and
        // the flag.
        StringBuilder sb = new StringBuilder(valueOf.length() + 40);
        sb.append("ReviewInfo{pendingIntent=");
        sb.append(valueOf);
        sb.append(", isNoOp=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
