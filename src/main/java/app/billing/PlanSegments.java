/*
 * Shared Pro and Premium segments, with ids 0 and 1.
 */
package app.billing;

public abstract class PlanSegments {
    public static final PlanSegment pro = new PlanSegment(1);
    public static final PlanSegment premium = new PlanSegment(0);
}
