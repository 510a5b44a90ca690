/*
 * Interceptor that sets the User-Agent header on each request to a fixed prefix plus the app's
 * version name, read through the PackageManager of the context held by appInfo.
 */
package network;

import android.content.pm.PackageManager;

import auth.AndroidContextProvider;
import auth.ThemeProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import kotlin.jvm.internal.Intrinsics;

/**
 * Add user-agent header.
 */
public final class SettingsPresenter implements Interceptor {
    public final ThemeProvider appInfo;

    public SettingsPresenter(ThemeProvider appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        // appInfo must be an AndroidContextProvider at runtime; any other ThemeProvider makes this
        // cast throw ClassCastException.
        AndroidContextProvider androidContextProvider = (AndroidContextProvider) appInfo;
        String versionName;

        try {
            versionName = androidContextProvider.context.getPackageManager().getPackageInfo(
                    androidContextProvider.context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "{\n            getPackage\u2026o().versionName\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }

        String userAgent = "Camel " + versionName;

        // header() replaces any User-Agent already on the request instead of adding a second one.
        requestBuilder.header("User-Agent", userAgent);

        return chain.proceed(requestBuilder.build());
    }
}
