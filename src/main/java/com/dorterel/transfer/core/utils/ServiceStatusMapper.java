/*
 * Reduces a status summary to one ServiceStatus by finding the component named "Transfer Mobile"
 * and reading its status string.
 */
package com.dorterel.transfer.core.utils;

import com.dorterel.transfer.core.api.responses.StatusSummaryEntity;
import com.dorterel.transfer.core.models.ServiceStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ServiceStatusMapper {

    public ServiceStatus toServiceStatus(StatusSummaryEntity statusSummary) {
        Object obj;
        Intrinsics.checkNotNullParameter(statusSummary, "statusSummary");
        ServiceStatus operational;
        List components = statusSummary.getComponents();
        Iterator it = components.iterator();
        // Linear search that stops at the first component whose name equals "Transfer Mobile"
        // exactly. Later duplicates are ignored, and a null name never matches.
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((StatusSummaryEntity.Component) next).getName(), "Transfer Mobile")) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        StatusSummaryEntity.Component component = (StatusSummaryEntity.Component) obj;
        if (component != null) {
            // Only the exact string "operational" maps to OPERATIONAL. Any other value, including
            // null, maps to OUTAGE, and a missing component gives UNKNOWN.
            if (Intrinsics.areEqual(component.getStatus(), "operational")) {
                operational = ServiceStatus.OPERATIONAL;
            } else {
                operational = ServiceStatus.OUTAGE;
            }
            if (operational != null) {
                return operational;
            }
        }
        return ServiceStatus.UNKNOWN;
    }
}
