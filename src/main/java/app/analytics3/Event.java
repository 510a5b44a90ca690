/*
 * Immutable value object for an analytics event: a required type name plus four optional maps, any
 * of which may be null. equals, hashCode and toString all cover the same five fields in the same
 * order. Two events with equal types and equal (or both null) maps therefore compare equal and
 * hash alike.
 */
package app.analytics3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;



public final class Event {
    public final String eventType;
    public final Map<String, Object> eventProperties;
    public final Map<String, Object> userProperties;
    public final Map<String, Object> groups;
    public final Map<String, Object> groupProperties;
    public Event(String eventType, Map eventProperties, Map userProperties, Map groups, Map groupProperties) {
        // Only the type is checked, so a null type throws here while null maps are stored as they
        // are.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.eventType = eventType;
        this.eventProperties = eventProperties;
        this.userProperties = userProperties;
        this.groups = groups;
        this.groupProperties = groupProperties;
    }
    @Override
    public final String toString() {
        // Produces Event(eventType=..., eventProperties=..., userProperties=..., groups=...,
        // groupProperties=...), with each map rendered by its own toString or as null.
        StringBuilder builder = new StringBuilder("Event(eventType=");
        builder.append(this.eventType);
        builder.append(", eventProperties=");
        builder.append(this.eventProperties);
        builder.append(", userProperties=");
        builder.append(this.userProperties);
        builder.append(", groups=");
        builder.append(this.groups);
        builder.append(", groupProperties=");
        builder.append(this.groupProperties);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Event)) {
            return false;
        } else {
            Event other = (Event) o;
            String ownType = this.eventType;
            String otherType = other.eventType;
            if (!Intrinsics.areEqual(ownType, otherType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventProperties, other.eventProperties)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userProperties, other.userProperties)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groups, other.groups)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.groupProperties, other.groupProperties);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over the five fields, with a null map contributing 0,
        // and overflow simply wraps. Example: with all four maps null the result is
        // eventType.hashCode() * 923521, which is 31 to the fourth power.
        int hash = this.eventType.hashCode() * 31;
        Map map = this.eventProperties;
        int absent = 0;
        int part;
        if (map == null) {
            part = 0;
        } else {
            part = map.hashCode();
        }

        int next = (hash + part) * 31;
        map = this.userProperties;
        if (map == null) {
            part = 0;
        } else {
            part = map.hashCode();
        }

        int afterUser = (next + part) * 31;
        Map other = this.groups;
        int otherPart;
        if (other == null) {
            otherPart = 0;
        } else {
            otherPart = other.hashCode();
        }

        next = (afterUser + otherPart) * 31;
        other = this.groupProperties;
        otherPart = absent;
        if (other != null) {
            otherPart = other.hashCode();
        }

        return next + otherPart;
    }
}
