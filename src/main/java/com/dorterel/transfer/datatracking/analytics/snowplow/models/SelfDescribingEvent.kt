/*
 * Event type that names the schema it must be validated against.
 */
package com.dorterel.transfer.datatracking.analytics.snowplow.models

import am.Event

interface SelfDescribingEvent : Event {
    val customSchema: String
}
