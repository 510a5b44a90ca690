package app.install;

import app.util3.AppUtils;

import state.State;

/**
 * Holds the current and previous session, platform and user values.
 */
public final class PlatformInfoHolder implements State {

	public String userId;
	public String previousPlatform;
	public String previousSessionId;
	public String previousUserId;
	public String previousSlot;
	public String previousGroup;
	public String currentSlot;
	public String currentGroup;
	/**
	 * A session ID exists before any shift, so the first shift stores a real previousSessionId.
	 */
	public String sessionId = AppUtils.generateUuid();
	public String platform = "Unknown";

	/**
	 * Returns the first of the two values that is neither null nor empty, or null.
	 */
	public static String firstNonEmpty(final String one, final String two) {
		// Empty counts as absent: ("", "b") gives "b", and ("", null) gives null.
		if (one != null && one.length() > 0) {
			return one;
		}

		return two != null && two.length() > 0 ? two : null;
	}

	/**
	 * Shift and set new info into the slots.
	 *
	 * @param sessionId The session ID.
	 * @param platform  The platform name.
	 * @param userId    The user's ID.
	 */
	public final synchronized void shiftAndSet(final String sessionId, final String platform, final String userId) {
		// Old values are copied before they are overwritten. The method is synchronized, so two
		// shifts cannot interleave.
		previousPlatform = this.platform;
		previousUserId = this.userId;
		previousSessionId = this.sessionId;
		this.platform = platform;
		this.userId = userId;
		this.sessionId = sessionId;
	}
}
