/*
 * Labeled segment for the plan picker, holding an id and a string resource for its title.
 */
package app.billing;

import app.ui.filelist.LabeledItem;

import com.dorterel.transfer.R;

public final class PlanSegment implements LabeledItem {
    public final int id;
    public final int displayTextRes;

    // A value of 1 selects the Pro segment, any other value the Premium segment.
    public PlanSegment(int variant) {
        // The id does not follow the variant: variant 1 gives id 0 with the Pro title, and any
        // other variant, such as 0 or 2, gives id 1 with the Premium title.
        if (variant != 1) {
            this.id = 1;
            this.displayTextRes = R.string.subscriptions_premium_plan_title;
            return;
        }
        this.id = 0;
        this.displayTextRes = R.string.subscriptions_pro_plan_title;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getDisplayText() {
        return this.displayTextRes;
    }
}
