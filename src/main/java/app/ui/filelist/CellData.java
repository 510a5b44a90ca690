/*
 * Value object for a cell's background colour and fallback drawable id, with equality and hashing
 * over those two fields only.
 */
package app.ui.filelist;

import app.util4.Helpers;

import text.StringFormatter;

public final class CellData {
    public final long background;
    public final int fallbackDrawable;

    public CellData(long backgroundColor, int fallbackDrawable) {
        this.background = backgroundColor;
        this.fallbackDrawable = fallbackDrawable;
    }

    @Override
    public final int hashCode() {
        // Example: a background hash of 2 and a fallbackDrawable of 5 give (2*31+1)*31+5 = 1958.
        int i = b1.r_2.h;
        // the constant 1 stands for showDescription, which is always true
        return ((qo.m_2.a(background) * 31) + 1) * 31 + fallbackDrawable;
    }

    @Override
    public final String toString() {
        // Prints showDescription=true for every instance, matching the constant folded into
        // hashCode.
        return Helpers.formatIntAndString(StringFormatter.begin("CellData(background=", b1.r_2.i(background), ", showDescription=true, fallbackDrawable="), fallbackDrawable, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellData)) {
            return false;
        }
        CellData cellData = (CellData) obj;
        // Equal objects must hash equally, so this background comparison and the qo.m_2.a hash of
        // background have to change together.
        return b1.r_2.c(background, cellData.background) && fallbackDrawable == cellData.fallbackDrawable;
    }
}
