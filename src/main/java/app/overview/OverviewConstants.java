/*
 * Holds a single default Spacing instance shared by overview code.
 */
package app.overview;

import billing.model.Spacing;

public abstract class OverviewConstants {
    public static final Spacing defaultSpacing = new Spacing(17, 0);
}
