/*
 * Holds the report levels for two anchors and a map of per-annotation levels. The map is always
 * ro.x_2.A whatever the arguments are. allIgnore is computed once from the two levels. Equality
 * and hashing cover the two levels and the map, not allIgnore, which follows from the levels
 * anyway.
 */
package app.nullability;

import app.util4.Helpers;

import java.util.Map;

public final class Jsr305Settings
{
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map userDefinedLevels;
    public final boolean allIgnore;
    
    public Jsr305Settings(final ReportLevel reportLevelBeforeAnchor, final ReportLevel reportLevelAfterAnchor) {
        final Map map = ro.x_2.A;
        this.globalLevel = reportLevelBeforeAnchor;
        this.migrationLevel = reportLevelAfterAnchor;
        this.userDefinedLevels = map;
        d5.e0_2.o0(new TypedEvent(this, 0));
        ReportLevel ignore;
        // allIgnore is true only when both levels are IGNORE. One IGNORE paired with any other
        // level gives false.
        if (reportLevelBeforeAnchor == (ignore = ReportLevel.IGNORE) && reportLevelAfterAnchor == ignore) {
            this.allIgnore = true;
        }
        else {
            this.allIgnore = false;
        }
    }
    
    public final String toString() {
        StringBuilder text = new StringBuilder("Jsr305Settings(globalLevel=");
        text.append(globalLevel);
        text.append(", migrationLevel=");
        text.append(migrationLevel);
        text.append(", userDefinedLevelForSpecificAnnotation=");
        return Helpers.formatMapAndChar(text, userDefinedLevels, ')');
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        final Jsr305Settings other = (Jsr305Settings) obj;
        // Levels are compared by reference; the map uses ko.a_2.g instead.
        if (globalLevel != other.globalLevel) {
            return false;
        }
        if (migrationLevel != other.migrationLevel) {
            return false;
        }
        if (!ko.a_2.g(userDefinedLevels, other.userDefinedLevels)) {
            return false;
        }
        return true;
    }
    
    public final int hashCode() {
        // The result is (31·hash(global) + hash(migration))·31 + hash(map). A null migrationLevel
        // counts as 0, but globalLevel must be non-null or this throws.
        return userDefinedLevels.hashCode() + (((globalLevel.hashCode() * 31) + ((migrationLevel == null) ? 0 : migrationLevel.hashCode())) * 31);
    }
}
