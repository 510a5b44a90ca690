package com.dorterel.transfer.core.utils;

import com.dorterel.transfer.core.api.responses.StatusSummaryEntity;
import com.dorterel.transfer.core.models.ServiceStatus;

import java.util.Iterator;
import java.util.List;

public final class ServiceStatusMapper {

    public static ServiceStatus toServiceStatus(StatusSummaryEntity statusSummary) {
        Object obj;
        ko.a_2.q("statusSummary", statusSummary);
        ServiceStatus operational;
        List components = statusSummary.getComponents();
        Iterator it = components.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (ko.a_2.g(((StatusSummaryEntity.Component) next).getName(), "Transfer Mobile")) {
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
            if (ko.a_2.g(component.getStatus(), "operational")) {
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
