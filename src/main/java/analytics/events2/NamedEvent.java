/*
 * Marks an Event that also reports a string name through getEventName.
 */
package analytics.events2;

import events.Event;

public interface NamedEvent extends Event {

  String getEventName();
}
