/*
 * Maps CellState ordinals 6 and 7 to switch cases 1 and 2; every other ordinal maps to 0.
 */
package app.ui.mapping;

import app.ui.cells.CellState;

public abstract class CellStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$cells$CellState;

    static {
        int[] is = new int[CellState.values().length];
        is[6] = 1;
        is[7] = 2;
        $SwitchMap$app$ui$cells$CellState = is;
    }
}
