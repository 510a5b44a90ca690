package app.install;

import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Listens for changes in the install referrer service status.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {

	/**
	 * Called when the install referrer setup has finished.
	 */
	@Override
	public final void onInstallReferrerSetupFinished(final int state) {
	}

	/**
	 * Called to notify that the client service has been disconnected.
	 */
	@Override
	public final void onInstallReferrerServiceDisconnected() {
	}
}
