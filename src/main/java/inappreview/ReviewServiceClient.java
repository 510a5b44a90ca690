/*
 * Records the app's package name and builds a PlayServiceConnection that binds the in-app review
 * service by explicit package, but only when PackageVerifier accepts the installed store app. When
 * the check fails, connection stays null, which ReviewManager treats as an immediate failure.
 */
package inappreview;

import android.content.Context;
import android.content.Intent;

import converters.ResultConverter;

import playservice.PackageVerifier;
import playservice.PlayServiceConnection;

import logging.Logger;

public final class ReviewServiceClient {
    public static final Logger LOGGER = new Logger("ReviewService");

    public final String packageName;
    public PlayServiceConnection connection;

    public ReviewServiceClient(Context context) {
        packageName = context.getPackageName();
        if (PackageVerifier.isOfficialPlayStore(context)) {
            Intent bindIntent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
            this.connection = new PlayServiceConnection(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", bindIntent, ResultConverter.DEFAULT_CONVERTER);
        }
    }
}
