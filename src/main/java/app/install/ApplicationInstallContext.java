package app.install;

import java.util.Map;

import collections.MapConstants;
import tracking.snowplow.SchemaEvent;

/**
 * Entity for the application install event.
 */
public final class ApplicationInstallContext extends SchemaEvent {

	/**
	 * Name of this class.
	 */
	public final static String simpleName = ApplicationInstallContext.class.getSimpleName();

	/**
	 * @return The payload data.
	 */
	@Override
	public final Map toPayload() {
		// The install event sends no custom fields here; all of its meaning comes from the schema
		// below.
		return MapConstants.DEFAULT;
	}

	/**
	 * @return The schema of the event.
	 */
	@Override
	public final String schema() {
		// The Iglu URI ends in the schema version, so a change to the payload needs a matching
		// schema version.
		return "iglu:com.snowplowanalytics.mobile/application_install/jsonschema/1-0-0";
	}
}
