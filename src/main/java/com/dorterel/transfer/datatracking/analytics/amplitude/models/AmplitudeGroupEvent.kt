/*
 * Named analytics event that also carries a mutable, nullable map of group values.
 */
package com.dorterel.transfer.datatracking.analytics.amplitude.models

import analytics.events2.NamedEvent

interface AmplitudeGroupEvent : NamedEvent {
    override val eventName: String
    var group: Map<String, Any>?
}
