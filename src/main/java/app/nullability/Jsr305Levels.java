/*
 * Keeps an EnumMap of levels in a single public final field.
 */
package app.nullability;

import java.util.EnumMap;

public final class Jsr305Levels {
    public final EnumMap levels;

    public Jsr305Levels(final EnumMap levels) {
        this.levels = levels;
    }
}
