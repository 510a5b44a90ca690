package app.install;

import android.content.Context;

import app.callbacks.MultiplexedFunction;

import com.android.installreferrer.api.InstallReferrerClient;

import config.RuntimeFlags;

import org.conscrypt.Conscrypt;

/**
 * Platform helper methods.
 */
public abstract class PlatformUtils {

	/**
	 * Checks whether the Conscrypt library is at least version 2.1.0.
	 */
	public static boolean isConscryptSupported() {
		final Conscrypt.Version version = Conscrypt.version();

		// A major version above 2 passes whatever its minor and patch.
		if (version.major() != 2) {
			return version.major() > 2;
		}

		if (version.minor() != 1) {
			return version.minor() > 1;
		}

		// A patch is never negative, so any 2.1.x passes.
		return version.patch() >= 0;
	}

	/**
	 * Starts a connection to the install referrer service, or invokes the
	 * callback with null when the install referrer library is missing.
	 *
	 * @param context  The Android context.
	 * @param callback The callback to invoke when the library is missing.
	 */
	public static void requestInstallReferrer(final Context context, final MultiplexedFunction callback) {
		boolean promoPackageAvailable;

		try {
			// Looking up the class by name lets a build without the install referrer library take
			// the null-callback path instead of failing to link.
			Class.forName("com.android.installreferrer.api.InstallReferrerStateListener");
			promoPackageAvailable = true;
		} catch (final Exception ignored) {
			promoPackageAvailable = false;
		}

		if (promoPackageAvailable) {
			final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
			client.startConnection(new InstallReferrerListener());
		} else {
			// The callback is invoked only here, when the library is absent.
			callback.invoke(null);
		}
	}

	/**
	 * Returns the shared enabled flag.
	 */
	public static boolean isEnabled() {
		return RuntimeFlags.enabled;
	}
}
