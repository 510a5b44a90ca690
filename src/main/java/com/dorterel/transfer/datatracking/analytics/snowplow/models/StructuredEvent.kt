/*
 * Event type described by four non-null strings: category, action, label, property.
 */
package com.dorterel.transfer.datatracking.analytics.snowplow.models

import am.Event

interface StructuredEvent : Event {
    val property: String
    val action: String
    val category: String
    val label: String
}
