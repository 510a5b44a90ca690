/*
 * Names the three states a service's availability can be reported as.
 */
package com.dorterel.transfer.core.models

enum class ServiceStatus {
    OPERATIONAL,
    OUTAGE,
    UNKNOWN
}
